/*
 * Launches the app the way the home screen would, under Robolectric: it resolves the MAIN/LAUNCHER
 * intent for the application's own package, runs that activity through setup() and drains the main
 * looper so posted work has run. It then walks the decor view tree, printing visible non-empty
 * texts, and renders the same tree into a bitmap saved as a PNG.
 */
package com.zalviro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: starts the manifest's MAIN/LAUNCHER activity under
 * Robolectric, prints the texts its screen shows and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving through the package manager takes the launcher class from the manifest, so the
		// command keeps working if a different activity becomes the launcher.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
				launch).setup().get();
		// Runs the tasks queued on the main looper before the screen is read, so the printout and
		// the picture show the settled state.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + launcher.activityInfo.name + ", showing:");
		printTexts(screen);
		// setup() has made the activity visible and laid out its window, which gives the decor
		// view the width and height that the bitmap copies.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	private static void printTexts(View view) {
		// A hidden or gone view is skipped together with its whole subtree, so texts inside it
		// never print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
