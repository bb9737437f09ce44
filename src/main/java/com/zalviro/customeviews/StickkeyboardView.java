package com.zalviro.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

/**
 * Class-Name		: StickkeyboardView
 * Package-Name		: com.zalviro.customeviews
 *
 * Description		:	The purpose of this class is
 * 						Used to draw the key-board with 
 * 						defined key-set
 *
 */

public class StickkeyboardView extends KeyboardView {

	//Variable Declaration
	
	Context mContext;

	public StickkeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	public void onDraw(Canvas canvas){
		// The default keys are drawn first, and the custom text is painted over them.
		super.onDraw(canvas);

		//Font type to load the UI
		Typeface stickypeface = Typeface.createFromAsset(mContext.getAssets(), "wacky.ttf");

		/*
		 * The Keyboard class describes the available keys in a keyboard
		 * layout. You can have multiple keyboard layouts for your IME,
		 * and each layout will have its own set of keys that the keyboard
		 * layout is defined in terms of. Expensive initialization can be
		 * performed when the keyboard is loaded by using the compiled
		 * keyboard instead of the original XML file.
		 * 
		 * For drawing: Each key on the key-board contain coordinate
		 * added to such as display's uPx. The coordinates aare measured
		 * from top-left of the display's UPx. Belows the coordinate defined
		 * for key board.
		 * 
		 */
		List<Keyboard.Key> keys = getKeyboard().getKeys();

		for(Keyboard.Key k:keys){
			Paint paint = new Paint();
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(40f);
			paint.setColor(Color.WHITE);
			paint.setTypeface(stickypeface);

			// Null keys are logged and skipped, and the other keys still get drawn.
			if(k != null){
				//check key on key-board which only contain "Key Text" on it.
				if(k.text != null){
					// With centre alignment, the label is centred 10 px in from the key's right
					// edge, with its baseline 10 px above the bottom. A key at x 0 with width 100
					// centres at 90.
					canvas.drawText((k.text)+"", k.x+k.width-10, k.y+k.height-10, paint);
				}
			}else{
				Log.i("Null key", "");
			}
		}
	}
}
