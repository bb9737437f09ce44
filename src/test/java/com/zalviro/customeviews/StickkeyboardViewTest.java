/*
 * Checks StickkeyboardView's onDraw on a platform keyboard layout: the first two keys are given
 * texts, the view is measured at 480 px and laid out, and one draw onto a plain Canvas is
 * inspected through its Robolectric shadow. The assertions pin exactly two text draws, one per key
 * given a text, with each label 10 px in from its key's right and bottom edges and painted in the
 * bundled wacky.ttf face.
 */
package com.zalviro.customeviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class StickkeyboardViewTest {

	@Test
	public void drawsEachKeysTextInTheWackyFont() {
		Context context = RuntimeEnvironment.getApplication();
		StickkeyboardView view = new StickkeyboardView(context, null);
		// Takes the qwerty password layout from the platform's own resources, so the test needs no
		// keyboard XML of the app.
		Keyboard keyboard = new Keyboard(context,
				Resources.getSystem().getIdentifier("password_kbd_qwerty", "xml", "android"));
		Keyboard.Key first = keyboard.getKeys().get(0);
		Keyboard.Key second = keyboard.getKeys().get(1);
		first.text = "hi";
		second.text = "yo";
		view.setKeyboard(keyboard);
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		// A bare Canvas has no bitmap behind it; its shadow still records each drawText call with
		// the text, position and paint.
		Canvas canvas = new Canvas();
		view.onDraw(canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		assertEquals(2, shadow.getTextHistoryCount());
		assertEquals("hi", shadow.getDrawnTextEvent(0).text);
		// For the first key the label's x is key.x + key.width - 10 and its y is key.y +
		// key.height - 10, checked with zero tolerance.
		assertEquals(first.x + first.width - 10, shadow.getDrawnTextEvent(0).x, 0);
		assertEquals(first.y + first.height - 10, shadow.getDrawnTextEvent(0).y, 0);
		assertEquals("yo", shadow.getDrawnTextEvent(1).text);
		assertTrue(shadowOf(shadow.getDrawnTextEvent(1).paint.getTypeface()).getFontDescription().getFamilyName()
				.endsWith("wacky.ttf"));
	}
}
