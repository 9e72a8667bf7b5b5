package com.ixlarel.funfaceapp.funfaceapp;

//times one piece of work, such as one RotatingTxtView.onDraw
public class Stopwatch {
	private long startTime;
	private long elapsed;

	public void start() {
		startTime = System.nanoTime();
	}

	public void stop() {
		// Nanoseconds since the latest start; stopping again re-measures from that same start.
		elapsed = System.nanoTime() - startTime;
	}
}
