package com.ixlarel.funfaceapp.funfaceapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

//The start: Robolectric is this app's host. `mvn -B test -Dtest=FunFaceStart` starts the app as
//Android's launcher would, lets the splash time pass, starts what the splash asked for, and writes
//a PNG of each screen shown into target/screens/.
@RunWith(RobolectricTestRunner.class)
public class FunFaceStart {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent must name Splass_screenActivity: the cast relies on it, and joining
		// its thread waits out the splash time.
		Activity splash = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		((Splass_screenActivity) splash).splashTread.join();
		// The intent the splash started once its thread ended.
		show(shadowOf(splash).getNextStartedActivity());
	}

	//builds the activity that the intent names, as the system would, and saves its screen
	private static Activity show(Intent intent) throws Exception {
		// Loaded by name, so whatever activity the intent names is the one built.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		File png = new File("target/screens", type.getSimpleName() + ".png");
		// Creates target/screens if needed; a run overwrites the PNGs of the last.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality of 100 is ignored.
			drawScreen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("shown: " + type.getName() + " -> " + png);
		return activity;
	}

	//lays out and draws the activity's window, as the device does before each frame
	static Bitmap drawScreen(Activity activity) {
		// Runs the pending layout first; without it the root can have no size, and createBitmap
		// refuses a zero width or height.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		return screen;
	}
}
