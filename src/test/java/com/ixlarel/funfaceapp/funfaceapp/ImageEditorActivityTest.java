/*
 * Drives ImageEditorActivity under Robolectric through its buttons and hand-built touch events. It
 * then checks the surface's children, the selected text's string, paint, centre and hit area, and
 * the slate's pointer map. click fills the input field before clicking, since add and edit read
 * it, and touch dispatches to the surface so events reach onTouch. A text's centre or hit area is
 * read only after FunFaceStart.drawScreen has drawn the window.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.beldev.funface.FaceCahnger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorActivityTest {
	private ImageEditorActivity editor;

	@Before
	public void open() {
		editor = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
	}

	private void click(int button, String text) {
		editor.txtInput.setText(text);
		editor.findViewById(button).performClick();
	}

	/**
	 * Reads the view's txtpaint field by reflection, with access checks off, to see the colour and
	 * typeface set on it.
	 */
	private Paint txtpaint(RotatingTxtView txt) throws Exception {
		Field field = RotatingTxtView.class.getDeclaredField("txtpaint");
		field.setAccessible(true);
		return (Paint) field.get(txt);
	}

	//a touch on the surface, finger i at (xy[2i], xy[2i + 1])
	private void touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			fingers[i] = new MotionEvent.PointerProperties();
			// Ids equal array positions, so ptrMap keys are 0 for the first finger and 1 for the
			// second.
			fingers[i].id = i;
			fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		editor.surface.dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, count, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Puts pointer index 1 into the action, so getActionIndex names the second finger:
	 * POINTER_DOWN, 5, becomes 5 | 256 = 261.
	 */
	private static int second(int action) {
		return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	@Test
	public void addPutsATextOnTheSurfaceUnlessTheFieldIsEmpty() {
		click(R.id.add, "  hello ");
		assertEquals(2, editor.surface.getChildCount());
		assertSame(editor.selected, editor.surface.getChildAt(1));
		assertEquals("hello", editor.selected.str);

		// Blank input trims to nothing, so no child is added and the enter_text Toast shows.
		click(R.id.add, "   ");
		assertEquals(2, editor.surface.getChildCount());
		assertEquals(editor.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editColourAndFontChangeTheSelectedText() throws Exception {
		click(R.id.add, "hello");
		click(R.id.edit, " bye ");
		// Colour and font ignore the field; one press each moves from index 0 to RED and SERIF.
		click(R.id.colour, "");
		click(R.id.font, "");

		assertEquals("bye", editor.selected.str);
		assertEquals(Color.RED, txtpaint(editor.selected).getColor());
		assertSame(Typeface.SERIF, txtpaint(editor.selected).getTypeface());
	}

	@Test
	public void fingersMoveTurnAndSizeTheText() {
		click(R.id.add, "hello");
		RotatingTxtView txt = editor.selected;
		FunFaceStart.drawScreen(editor);
		PointF start = txt.getCenterImage();

		touch(MotionEvent.ACTION_DOWN, start.x, start.y);
		touch(MotionEvent.ACTION_MOVE, start.x + 30, start.y + 20);
		touch(MotionEvent.ACTION_UP, start.x + 30, start.y + 20);
		FunFaceStart.drawScreen(editor);
		PointF moved = txt.getCenterImage();
		assertEquals(start.x + 30, moved.x, 1);
		assertEquals(start.y + 20, moved.y, 1);

		//two fingers on the text, the second turned a quarter round the first
		touch(MotionEvent.ACTION_DOWN, moved.x - 10, moved.y);
		touch(second(MotionEvent.ACTION_POINTER_DOWN), moved.x - 10, moved.y, moved.x + 10, moved.y);
		assertEquals(2, editor.slate.ptrMap.size());
		// The second finger goes from 20 px right of the first to 20 px below it; the distance
		// stays 20, so the text turns without scaling.
		touch(MotionEvent.ACTION_MOVE, moved.x - 10, moved.y, moved.x - 10, moved.y + 20);
		assertEquals(90, txt.getAngle(), 0.01);

		//spread: ten steps of 2% make the text a fifth larger about its center
		int outside = (int) moved.x + editor.surface.getWidth() / 6 + 5;
		assertFalse(txt.isPointInROI(outside, (int) moved.y));
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, moved.x - 10, moved.y, moved.x - 10, moved.y + 20 + i);
		FunFaceStart.drawScreen(editor);
		assertTrue(txt.isPointInROI(outside, (int) moved.y));

		// Lifting only the second finger leaves the first in the map, still down, and on the text.
		touch(second(MotionEvent.ACTION_POINTER_UP), moved.x - 10, moved.y, moved.x - 10, moved.y + 20);
		assertEquals(1, editor.slate.ptrMap.size());
		assertTrue(editor.slate.ptrMap.get(0).isDown);
		assertEquals(1, txt.getCountPointsOfContact());
	}

	@Test
	public void aCancelledGestureLeavesNoFingersOnTheText() {
		click(R.id.add, "hello");
		RotatingTxtView txt = editor.selected;
		FunFaceStart.drawScreen(editor);
		PointF start = txt.getCenterImage();

		touch(MotionEvent.ACTION_DOWN, start.x - 10, start.y);
		touch(second(MotionEvent.ACTION_POINTER_DOWN), start.x - 10, start.y, start.x + 10, start.y);
		touch(MotionEvent.ACTION_CANCEL, start.x - 10, start.y, start.x + 10, start.y);
		assertEquals(0, editor.slate.ptrMap.size());
		assertEquals(0, txt.getCountPointsOfContact());

		// A one-finger drag still moves the text: a leftover contact would make follow treat it as
		// a two-finger turn.
		touch(MotionEvent.ACTION_DOWN, start.x, start.y);
		touch(MotionEvent.ACTION_MOVE, start.x + 30, start.y);
		FunFaceStart.drawScreen(editor);
		assertEquals(start.x + 30, txt.getCenterImage().x, 1);
	}
}
