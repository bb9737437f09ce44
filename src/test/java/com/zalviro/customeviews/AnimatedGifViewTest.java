/*
 * Checks AnimatedGifView with Robolectric's native graphics: a GIF from the assets is loaded, the
 * view is measured and laid out, and then the shadow system clock is moved forward and the view
 * drawn into a 64 by 64 bitmap to see which frame shows. Time moves only through drawAfter, so
 * each expected frame follows from the sum of all earlier advances.
 */
package com.zalviro.customeviews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The bundled GIFs hold two frames of 500 ms: a large circle, then a smaller one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatedGifViewTest {

	final Context context = RuntimeEnvironment.getApplication();
	final AnimatedGifView view = new AnimatedGifView(context);

	/** Draws after the given time and tells whether the first frame's large circle shows. */
	boolean drawAfter(long millis) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Pixel (32, 6) lies near the top edge, inside the large circle but outside the smaller
		// one, so a non-white pixel there means the first frame is drawn.
		return bitmap.getPixel(32, 6) != Color.WHITE;
	}

	@Test
	public void playsTheStreamAtTheMovieSizeAndWrapsAtTheEnd() throws Exception {
		view.setDrawableStream(context.getAssets().open("WP/hello_wp.gif"));
		// Offered an exact 300 px width and an unspecified height, the view still measures 64 by
		// 64, so its size comes from the movie, not from the space offered.
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
		assertEquals(64, view.getMeasuredWidth());
		assertEquals(64, view.getMeasuredHeight());
		assertEquals(1000, view.getMovieDuration());
		view.layout(0, 0, 64, 64);

		// Trace: at 0 ms frame one shows; after 600 ms the clock is in the second frame (500 to
		// 1000); 500 more gives 1100, which wraps to 100 in the 1000 ms movie and shows frame one
		// again.
		assertEquals(true, drawAfter(0));
		assertEquals(false, drawAfter(600));
		assertEquals(true, drawAfter(500));
	}

	@Test
	public void withoutRepeatHoldsAtTheEndAndPausesWhenNotRunning() throws Exception {
		view.setDrawableStream(context.getAssets().open("WOP/hello.gif"));
		view.layout(0, 0, 64, 64);
		view.setRepeat(false);
		view.setRunning(false);
		// The 600 ms that pass while not running are not counted: once running, 400 ms still shows
		// frame one and 200 more reaches 600, the second frame. After 900 and then 900 more it
		// stays on that last frame, because with repeat off the movie holds its end instead of
		// wrapping.
		assertEquals(true, drawAfter(0));
		assertEquals(true, drawAfter(600));
		view.setRunning(true);
		assertEquals(true, drawAfter(400));
		assertEquals(false, drawAfter(200));
		assertEquals(false, drawAfter(900));
		assertEquals(false, drawAfter(900));
	}
}
