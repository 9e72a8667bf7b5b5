/*
 * Holds a finger's pointer id, whether it is still down, and its last position; a new point starts
 * down and setPosition moves it.
 */
package com.ixlarel.funfaceapp.funfaceapp;

//one finger's contact with the touchscreen
public class TouchPoint {
	public int pointerId;
	public boolean isDown;
	private float x, y;

	public TouchPoint(int pointerId, float x, float y) {
		this.pointerId = pointerId;
		this.isDown = true;
		setPosition(x, y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
