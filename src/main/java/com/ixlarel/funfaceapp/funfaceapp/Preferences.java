/*
 * Stores the app's settings in one private SharedPreferences file, which the constructor opens
 * once. Typed getters and setters read and write that file under fixed string keys. Each getter
 * returns a hard-coded default while its key has never been written. Each setter writes one value
 * through a fresh editor and commits it synchronously before returning.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
	String NoOfMirror = "speedcont";
	String Chose_Background = "chose_back_str";
	
	SharedPreferences mysticMatrixPref;
	String MASTER_NAME = "mysticmatrix_master";
	String BlurValue = "densitycont";

	String JpegCompression = "countThisAppPref";
	String _ReviwThisApp = "vibrateThisAppPref";
	String fingerButton = "toast activity";
	String imagePath = "imagepath";
	String imgformet = "imageformet";
	String _removeAdds = "isAddRemove";
	
	String RATE_THIS_APP_PREF = "rateThisAppPref";
	String RATE_THIS_APP_COUNT = "rateThisAppCount";
	String countPref = "countnumber";
	
	public Preferences(Context mContext) {
		super();

		// Every accessor goes through this one handle, so all settings share the MASTER_NAME file,
		// which is private to the app.
		mysticMatrixPref = mContext.getSharedPreferences(MASTER_NAME,
				Context.MODE_PRIVATE);
	}

	public int getNoOfMirror() {
		// Reads 2 until setNoOfMirror has stored a value.
		return mysticMatrixPref.getInt(NoOfMirror, 2);
	}

	public void setNoOfMirror(int mirror_controler) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(NoOfMirror, mirror_controler);
		// commit() writes to storage before returning, so a getter called right after sees the new
		// value.
		prefEditor.commit();
	}

	public int getBlur_value() {
		return mysticMatrixPref.getInt(BlurValue, 49);
	}

	public void setBlur_value(int blur_value) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(BlurValue, blur_value);
		prefEditor.commit();
	}

	public int getJpegCompression_value() {
		return mysticMatrixPref.getInt(JpegCompression, 40);
	}

	public void setJpegCompression_value(int compression) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(JpegCompression, compression);
		prefEditor.commit();
	}

	public void setSavePath(String path) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putString(imagePath, path);
		prefEditor.commit();
	}

	public int getSaveFormet() {
		return mysticMatrixPref.getInt(imgformet, 0);
	}

	public void setSaveFormet(int format) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(imgformet, format);
		prefEditor.commit();
	}

	
	void setadEnable(boolean bt) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putBoolean(_removeAdds, bt);
		prefEditor.commit();
	}

	boolean getaddEnable() {
		// The default is true, so the flag reads as enabled until setadEnable(false) is committed.
		return mysticMatrixPref.getBoolean(_removeAdds, true);
	}

	public int getAppCount() {
		return mysticMatrixPref.getInt(countPref, 0);
	}
	public void setAppCount () {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		// Increments by reading the stored count and writing it back plus one. The first call
		// stores 1, because the default is 0, and a stored 4 becomes 5.
		prefEditor.putInt(countPref, getAppCount() + 1);
		prefEditor.commit();
	}
	
	
	
	void setRateThisAppPref (boolean val) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}
	
	void setRateAppCount (int count) {
		SharedPreferences.Editor prefEditor = mysticMatrixPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();		
	}
	
	boolean getRateThisAppPref () {
		// Reads false until setRateThisAppPref has stored a value.
		return mysticMatrixPref.getBoolean(RATE_THIS_APP_PREF, false);
	}
	
	int getRateThisAppCount() {
		return mysticMatrixPref.getInt(RATE_THIS_APP_COUNT, 0);
	}
	
}
