/*
 * Checks that a new Preferences reports fixed defaults. It also checks that values written through
 * one instance are read back by another built on the same context, so they outlast the object that
 * wrote them.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	/**
	 * Robolectric gives each test a fresh application, so the defaults test does not see values
	 * the other test wrote.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void defaultsHoldWhenNothingWasSet() {
		Preferences prefs = new Preferences(context);
		assertEquals(2, prefs.getNoOfMirror());
		assertEquals(49, prefs.getBlur_value());
		assertEquals(40, prefs.getJpegCompression_value());
		assertEquals(0, prefs.getSaveFormet());
		assertTrue(prefs.getaddEnable());
		assertFalse(prefs.getRateThisAppPref());
		assertEquals(0, prefs.getRateThisAppCount());
		assertEquals(0, prefs.getAppCount());
	}

	@Test
	public void valuesSetThroughOneInstanceAreReadByANewOne() {
		Preferences prefs = new Preferences(context);
		prefs.setNoOfMirror(4);
		prefs.setBlur_value(10);
		prefs.setJpegCompression_value(90);
		prefs.setSaveFormet(1);
		// setadEnable is the setter whose value getaddEnable reads back.
		prefs.setadEnable(false);
		prefs.setRateThisAppPref(true);
		prefs.setRateAppCount(3);
		// setAppCount takes no value: two calls from the default 0 read back as 2, so each call
		// adds one.
		prefs.setAppCount();
		prefs.setAppCount();

		Preferences again = new Preferences(context);
		assertEquals(4, again.getNoOfMirror());
		assertEquals(10, again.getBlur_value());
		assertEquals(90, again.getJpegCompression_value());
		assertEquals(1, again.getSaveFormet());
		assertFalse(again.getaddEnable());
		assertTrue(again.getRateThisAppPref());
		assertEquals(3, again.getRateThisAppCount());
		assertEquals(2, again.getAppCount());
	}
}
