/*
 * Drives the keyboard setup guide, opened through category 4 of the category screen, with its
 * next, previous and footer controls. After each move it checks that the pager page, instruction
 * text and background colour agree.
 */
package com.zalviro.gifshare;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingActivityTest {

	static KeyboardSettingActivity open() {
		return Robolectric.buildActivity(KeyboardSettingActivity.class, CategoryActivityTest.tapCategory(4)).setup().get();
	}

	static void assertPage(KeyboardSettingActivity guide, int page) {
		assertEquals(page, guide.mViewPager.getCurrentItem());
		assertEquals(guide.instructions[page], guide.txtinstr.getText().toString());
		// Even and odd pages expect different colours: page 3 gives 3 % 2 = 1, so it expects
		// 0xffff5959.
		assertEquals(page % 2 == 0 ? 0xff75adff : 0xffff5959, ((ColorDrawable) guide.mainrl.getBackground()).getColor());
	}

	@Test
	public void sixPagesStepWithTheirTextAndColour() {
		KeyboardSettingActivity guide = open();
		assertEquals(6, guide.mViewPager.getAdapter().getCount());
		assertEquals(6, guide.footer.getChildCount());
		assertPage(guide, 0);
		guide.btnnxt.performClick();
		assertPage(guide, 1);
		guide.btnnxt.performClick();
		assertPage(guide, 2);
		guide.btnprev.performClick();
		assertPage(guide, 1);
		guide.footer.getChildAt(4).performClick();
		assertPage(guide, 4);
		// The pager is moved directly rather than by a button, and next must step from the page it
		// actually shows: it lands on 4, not on 2.
		guide.mViewPager.setCurrentItem(3);
		guide.btnnxt.performClick();
		assertPage(guide, 4);
	}

	@Test
	public void prevAndNextStopAtTheEndsAndAReopenedGuideStartsAtTheFirst() {
		KeyboardSettingActivity guide = open();
		guide.btnprev.performClick();
		assertPage(guide, 0);
		// Seven clicks are more than the five steps from 0 to 5, so the extra clicks check that
		// next stops at the last page.
		for (int i = 0; i < 7; i++) {
			guide.btnnxt.performClick();
		}
		assertPage(guide, 5);
		guide.finish();

		// A reopened guide must start on page 0, so no page index may outlive the finished
		// activity.
		KeyboardSettingActivity again = open();
		assertPage(again, 0);
		again.btnnxt.performClick();
		assertPage(again, 1);
	}
}
