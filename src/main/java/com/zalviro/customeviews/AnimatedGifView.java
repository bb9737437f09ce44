package com.zalviro.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Class-Name		: AnimatedGifView
 * Package-Name		: com.zalviro.customeviews
 *
 * Description		:	The purpose of this class is
 * 						drawing a custom view to view in 
 * 						layout for displaying .GIF in a 
 * 						ImageView
 *
 */

public class AnimatedGifView extends ImageView {

	//Variable Declaration
	
	private Movie gifMovie;
	private int movieHeight, movieWidth;
	private long movieDuration;
	private long movieRunDuration;
	private long nowTick;
	private long lastTick;
	private boolean repeat = true;
	private boolean running = true;
	private Context context;

	public AnimatedGifView(Context context) {
		super(context);
		this.context = context;
	}

	
	public AnimatedGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AnimatedGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public void setRepeat(boolean r) {
		this.repeat = r;
	}

	public void setRunning(boolean r) {
		this.running = r;
	}

	public void setDrawableStream(InputStream gifInputStream) {

		// Movie is drawn through a software layer because hardware-accelerated canvases do not
		// render it.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		/*
		 * This view icon is used to set the 
		 * state of the view as focus-able
		 * 
		*/
		setFocusable(true);

		/*
		 * gifInputStream is containing the raw .GIF
		 * file bytes to store in gifMovie
		 * 
		 */
		gifMovie = Movie.decodeStream(gifInputStream);

		//Method is used to get the Movie width
		movieWidth = gifMovie.width();
		//Method is used to get the Movie height
		movieHeight = gifMovie.height();
		//Method is used to get the Movie duration time
		movieDuration = gifMovie.duration();

	}

	/**
	 * Measures to the movie's own pixel size and ignores the parent's specs; before
	 * setDrawableStream both sizes are 0.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/*
		 * Method is used to Set this view's measured width and height 
		 * to the given values. Its the final result of a call to measure(int, int).
		 * 
		 */
		setMeasuredDimension(movieWidth, movieHeight);
	}

	/**
	 * @Context : Method is used to get the movie width
	 * return   movie width
	 *
	 */
	public int getMovieWidth() {
		return movieWidth;
	}

	/**
	 * @Context : Method is used to get the movie height
	 * return   movie height
	 *
	 */
	public int getMovieHeight() {
		return movieHeight;
	}

	/**
	 * @Context : Method is used to get the movie duration
	 * return   movie duration
	 *
	 */
	public long getMovieDuration() {
		return movieDuration;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (gifMovie != null) {

			// The first draw starts at time 0; after that, playback advances by the real uptime
			// between draws while running. With a 1000 ms movie at 990 ms, a draw 20 ms later
			// gives 1010: that wraps to 0 with repeat and holds at 1000 without it.
			nowTick = SystemClock.uptimeMillis();
			if (lastTick == 0) {
				movieRunDuration = 0;
			} else if (running) {
				movieRunDuration += nowTick - lastTick;
				if (movieRunDuration > movieDuration) {
					if (repeat)
						movieRunDuration = 0;
					else
						movieRunDuration = movieDuration;
				}
			}

			gifMovie.setTime((int) movieRunDuration);

			/*
			 * getWidth() and getHeight() return the size of this view,
			 * used to scale the movie to fill it.
			 * 
			 */
			float sX=(float)getWidth()/movieWidth;
			float sY=(float)getHeight()/movieHeight;

			//Scale the canvas coordinates by the supplied values.
			canvas.scale(sX, sY);

			//draw to the specified canvas
			gifMovie.draw(canvas, 0, 0);
			
			// lastTick advances even while paused, so resuming does not add the paused time.
			lastTick = nowTick;
			
			//Invalidate the whole view.
			invalidate();
		}
	}
}
