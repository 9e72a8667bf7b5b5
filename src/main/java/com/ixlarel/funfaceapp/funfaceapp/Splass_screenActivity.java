/*
 * Shows a splash layout while a background thread waits in one-second sleeps, then finishes the
 * activity and opens MainMenuActivity. The Back key clears _active, which ends the wait at the
 * thread's next wake-up and stops the menu from being opened. getCoun turns coordinates into a
 * place name, storing the country in countryName and the locality plus country in the static
 * addressString.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.beldev.funface.FaceCahnger.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Splass_screenActivity extends Activity {
	public static String addressString;
	ProgressDialog pd;
	Thread splashTread;
	public String countryName;
	public static Integer[] id1 = new Integer[50];
	public static Integer[] id2 = new Integer[50];
	public static Integer current = 0;
	public static int position = 0;
	boolean no, _sound;

	int flag = 0;
	protected boolean _active = true;
	protected int _splashTime = 2500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash_scr);

		splashTread = new Thread() {

			@Override
			public void run() {
				try {
					int waited = 0;
					// With _splashTime 2500, waited goes 0, 1000, 2000, 3000, so there are three
					// sleeps and the wait lasts about three seconds.
					while (_active && (waited < _splashTime)) {
						sleep(1000);
						if (_active) {
							waited += 1000;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// The finally block also runs after an interruption, so the splash always
					// closes, but the menu opens only if _active is still true.
					finish();
					if (_active) {

						Intent info = new Intent(Splass_screenActivity.this,
								MainMenuActivity.class);
						Splass_screenActivity.this.startActivity(info);

					}

				}
			}
		};
		splashTread.start();

	}

	public void getCoun(double lat, double lan) {
		Geocoder geocoder;

		List<Address> addresses;
		geocoder = new Geocoder(this, Locale.getDefault());
		try {
			addresses = geocoder.getFromLocation(lat, lan, 1);
			StringBuilder sb = new StringBuilder();

			// With no results the StringBuilder stays empty, and addressString becomes an empty
			// string.
			if (addresses.size() > 0) {
				Address address = addresses.get(0);
				countryName = address.getCountryName();
				sb.append(address.getLocality()).append("\n");

				sb.append(address.getCountryName());
			}
			Splass_screenActivity.addressString = sb.toString();
		} catch (IOException e) {
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Tells the splash thread to skip opening the menu.
			_active = false;
			finish();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
