/*
 * Checks Splass_screenActivity under Robolectric: once its splashTread ends, the splash is
 * finishing and has started MainMenuActivity. After Back, it is finishing with nothing started.
 * getCoun is checked against a shadow Geocoder.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Splass_screenActivityTest {

	//Robolectric's own Geocoder shadow keeps its addresses per instance, and getCoun makes its own
	//Geocoder: this one answers every Geocoder with the list a test sets
	@Implements(Geocoder.class)
	public static class ShadowGeocoderFrom {
		/**
		 * Static, so every Geocoder and every test share it; the getCoun test clears it after use.
		 */
		static List<Address> addresses = new ArrayList<Address>();

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Ignores the coordinates and maxResults and returns the list as it stands.
			return addresses;
		}
	}

	private Splass_screenActivity splash() {
		return Robolectric.buildActivity(Splass_screenActivity.class).setup().get();
	}

	@Test
	public void opensTheMainMenuWhenTheTimeIsUp() throws Exception {
		Splass_screenActivity splash = splash();
		// Waits for the thread, so whatever it does when the time is up has happened before the
		// asserts.
		splash.splashTread.join();

		assertTrue(splash.isFinishing());
		assertEquals(MainMenuActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backFinishesTheSplashAndOpensNothing() throws Exception {
		Splass_screenActivity splash = splash();
		// Back is pressed before waiting for the thread; after the thread ends, nothing has been
		// started.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.splashTread.join();

		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	@Config(shadows = ShadowGeocoderFrom.class)
	public void getCounWritesLocalityAndCountry() {
		Address address = new Address(Locale.UK);
		address.setLocality("Leeds");
		address.setCountryName("United Kingdom");
		ShadowGeocoderFrom.addresses.add(address);
		Splass_screenActivity splash = splash();

		splash.getCoun(53.8, -1.55);
		// addressString, a static field, holds locality and country joined by a newline;
		// countryName is kept on the instance.
		assertEquals("Leeds\nUnited Kingdom", Splass_screenActivity.addressString);
		assertEquals("United Kingdom", splash.countryName);

		ShadowGeocoderFrom.addresses.clear();
		// With no address found, addressString is left empty.
		splash.getCoun(0, 0);
		assertEquals("", Splass_screenActivity.addressString);
	}
}
