/*
 * Draws one RotatingTxtView on an off-screen bitmap and hit-tests it with isPointInROI to find
 * where its box lies after translate and setScale. It also checks that isLocked makes both do
 * nothing, that shrinking stops at a minimum, and that editing to blank text finishes. Each change
 * is drawn before it is hit-tested.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

//a 400 x 400 view: the 100 px text box starts at its center, (200, 200) to (300, 300)
@RunWith(RobolectricTestRunner.class)
public class RotatingTxtViewTest {
	private RotatingTxtView view;

	@Before
	public void drawOnABitmap() {
		view = new RotatingTxtView(RuntimeEnvironment.getApplication(), "hello", 0, 100, 5, false);
		// layout sizes the view to 400 x 400 without a parent.
		view.layout(0, 0, 400, 400);
		draw();
	}

	private void draw() {
		view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void pointIsInsideTheDrawnTextOnly() {
		assertTrue(view.isPointInROI(250, 250));
		assertTrue(view.isPointInROI(210, 290));
		assertFalse(view.isPointInROI(150, 250));
		assertFalse(view.isPointInROI(250, 310));
	}

	@Test
	public void translateAndScaleMoveAndSizeItUnlessLocked() {
		// The box moves to 260 to 360, so 220 falls outside it and 350 inside.
		view.translate(60, 0);
		draw();
		assertFalse(view.isPointInROI(220, 250));
		assertTrue(view.isPointInROI(350, 250));

		view.setScale(1, 0.5f);
		draw();
		//the box, 150 px wide now, stands at 235 to 385
		assertTrue(view.isPointInROI(240, 250));

		view.isLocked = true;
		view.translate(-60, 0);
		view.setScale(-1, 0.5f);
		draw();
		// Locked, the box keeps 235 to 385 after both calls.
		assertTrue(view.isPointInROI(240, 250));
		assertFalse(view.isPointInROI(220, 250));
	}

	@Test
	public void scaleStaysAboveTheMinimum() {
		//0.75, then 0.5 and 0.25 are refused: the box keeps 75 px, 212 to 287
		for (int i = 0; i < 3; i++)
			view.setScale(-1, 0.25f);
		draw();
		assertTrue(view.isPointInROI(280, 250));
		assertFalse(view.isPointInROI(295, 250));
	}

	//each blank text is measured on a thread of its own, which must end
	@Test
	public void blankTextsKeepTheirSizeInsteadOfHanging() throws Exception {
		for (String blank : new String[] { "", "   " }) {
			RotatingTxtView[] txt = new RotatingTxtView[1];
			// The one-element array lets the lambda hand the view out, and join makes its write
			// visible to this thread. Daemon status keeps a hung thread from holding the JVM open.
			Thread measuring = new Thread(() -> {
				txt[0] = new RotatingTxtView(RuntimeEnvironment.getApplication(), blank, 0, 100, 5, false);
				ImageEditorActivity.UpdatedTxt = blank;
				txt[0].editTxt();
			});
			measuring.setDaemon(true);
			measuring.start();
			measuring.join(10000);
			assertFalse(measuring.isAlive());
			assertEquals(10, txt[0].txtsize);
		}
	}
}
