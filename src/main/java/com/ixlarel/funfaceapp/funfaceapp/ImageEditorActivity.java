/*
 * Lets the user put texts on a surface and drag, turn and resize them with fingers. onCreate makes
 * a Slate child 0 of the FrameLayout surface, and each onAdd stacks a RotatingTxtView above it.
 * The edit, colour and font buttons act on selected, the text last added or touched, passing new
 * text, colour and typeface through the static fields. onTouch tracks fingers in ptrMap and moves
 * texts by comparing each event with the positions stored there. It then updates those positions
 * and hands the map to the slate.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.beldev.funface.FaceCahnger.R;

import java.util.Hashtable;

public class ImageEditorActivity extends Activity implements View.OnTouchListener {
	//read by RotatingTxtView: the colour, typeface and new text of the selected text
	public static int color;
	public static Typeface tf;
	public static String UpdatedTxt;

	/**
	 * onColour steps the index before reading this array, so with colorIndex starting at 0 the
	 * first press gives RED, and after WHITE it wraps to BLACK.
	 */
	static final int[] COLORS = { Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.WHITE };
	static final Typeface[] FONTS = { Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD };
	static final int BORDER = 5;
	static final float SCALE_STEP = 0.02f;

	//child 0 of the surface is the slate, the others are the texts
	FrameLayout surface;
	Slate slate;
	EditText txtInput;
	RotatingTxtView selected;
	/**
	 * Holds the fingers down on the surface, whether over a text or not. The same objects are
	 * passed to addTouchPoint, and only the MOVE case changes their positions.
	 */
	Hashtable<Integer, TouchPoint> ptrMap = new Hashtable<Integer, TouchPoint>();
	int colorIndex, fontIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_editor);

		surface = findViewById(R.id.surface);
		txtInput = findViewById(R.id.txt_input);
		// Added first so it is child 0: textAt, release and the MOVE case start at child 1 and
		// cast every later child to RotatingTxtView.
		slate = new Slate(this);
		surface.addView(slate, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		surface.setOnTouchListener(this);
	}

	//the trimmed text of the input field, or null once a Toast has asked for some
	private String readText() {
		String text = txtInput.getText().toString().trim();
		if (text.length() > 0)
			return text;
		Toast.makeText(this, R.string.enter_text, Toast.LENGTH_SHORT).show();
		return null;
	}

	public void onAdd(View v) {
		String text = readText();
		if (text == null)
			return;
		selected = new RotatingTxtView(this, text, 0, surface.getWidth() / 3, BORDER, false);
		surface.addView(selected, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void onEdit(View v) {
		String text = readText();
		if (text == null || selected == null)
			return;
		UpdatedTxt = text;
		selected.editTxt();
		selected.refresh();
	}

	public void onColour(View v) {
		colorIndex = (colorIndex + 1) % COLORS.length;
		color = COLORS[colorIndex];
		if (selected != null) {
			selected.txtsetcolor();
			selected.refresh();
		}
	}

	public void onFont(View v) {
		fontIndex = (fontIndex + 1) % FONTS.length;
		tf = FONTS[fontIndex];
		if (selected != null) {
			selected.txtsetfont();
			selected.refresh();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			TouchPoint point = new TouchPoint(id, event.getX(index), event.getY(index));
			ptrMap.put(id, point);
			// Every new finger joins ptrMap, but only the topmost text under it receives it and
			// becomes selected.
			RotatingTxtView touched = textAt((int) point.getX(), (int) point.getY());
			if (touched != null) {
				selected = touched;
				touched.addTouchPoint(point);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Texts follow first, while the TouchPoints still hold the previous positions;
			// updating those first would make every drag and turn zero.
			for (int i = 1; i < surface.getChildCount(); i++)
				follow((RotatingTxtView) surface.getChildAt(i), event);
			for (int i = 0; i < event.getPointerCount(); i++) {
				TouchPoint moved = ptrMap.get(event.getPointerId(i));
				if (moved != null)
					moved.setPosition(event.getX(i), event.getY(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			release(ptrMap.remove(id));
			break;
		//the system took the gesture: every finger is up
		case MotionEvent.ACTION_CANCEL:
			for (TouchPoint gone : ptrMap.values())
				release(gone);
			ptrMap.clear();
			break;
		}
		slate.update(ptrMap);
		return true;
	}

	//a lifted finger: no longer down, and off every text
	private void release(TouchPoint point) {
		point.isDown = false;
		for (int i = 1; i < surface.getChildCount(); i++)
			((RotatingTxtView) surface.getChildAt(i)).removeTouchPoint(point.pointerId);
	}

	//the topmost text under (x, y), if any
	private RotatingTxtView textAt(int x, int y) {
		// Walks from the last child down, so the newest of overlapping texts wins; i > 0 keeps the
		// slate out.
		for (int i = surface.getChildCount() - 1; i > 0; i--) {
			RotatingTxtView txt = (RotatingTxtView) surface.getChildAt(i);
			if (txt.isPointInROI(x, y))
				return txt;
		}
		return null;
	}

	//one finger on a text drags it; two turn it and spread or pinch it
	private void follow(RotatingTxtView txt, MotionEvent event) {
		// Takes the first two non-null contacts; any further fingers on the text are ignored.
		TouchPoint first = null, second = null;
		for (TouchPoint point : txt.getPointsOfContact()) {
			if (point == null)
				continue;
			if (first == null)
				first = point;
			else if (second == null)
				second = point;
		}
		if (first == null)
			return;
		int a = event.findPointerIndex(first.pointerId);
		if (second == null) {
			// One finger drags by its move since the last event: stored (100, 100) and now (130,
			// 120) give translate(30, 20).
			txt.translate(Math.round(event.getX(a) - first.getX()), Math.round(event.getY(a) - first.getY()));
			return;
		}
		int b = event.findPointerIndex(second.pointerId);
		float oldDx = second.getX() - first.getX(), oldDy = second.getY() - first.getY();
		float newDx = event.getX(b) - event.getX(a), newDy = event.getY(b) - event.getY(a);
		// The turn is the change in direction of the line from the first finger to the second:
		// (20, 0) becoming (0, 20) adds 90 degrees.
		double turn = Math.atan2(newDy, newDx) - Math.atan2(oldDy, oldDx);
		txt.setAngle(txt.getAngle() + (float) Math.toDegrees(turn));
		// Only the sign counts: a distance of 20 becoming 21 gives setScale(1, 0.02f), the same as
		// 20 becoming 40.
		double spread = Math.hypot(newDx, newDy) - Math.hypot(oldDx, oldDy);
		if (spread != 0)
			txt.setScale(spread > 0 ? 1 : -1, SCALE_STEP);
	}
}
