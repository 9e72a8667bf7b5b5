/*
 * Holds three bitmaps in static fields so separate parts of the app can pass images to each other
 * through plain static getters and setters. Each field is null until its setter runs, and it keeps
 * its last value while the class stays loaded.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import android.graphics.Bitmap;

public class SharingFinal_Image {
	
	static	Bitmap	comparisionBitmap;
	static Bitmap ageingbitmap;
	static Bitmap originalBitmap;

	
	public static Bitmap getComparisionBitmap() {
		return comparisionBitmap;
	}
	public static void setComparisionBitmap(Bitmap comparisionBit) {
		SharingFinal_Image.comparisionBitmap = comparisionBit;
	}
	public static Bitmap getAgeingbitmap() {
		return ageingbitmap;
	}
	public static void setAgeingbitmap(Bitmap ageingbit) {
		SharingFinal_Image.ageingbitmap = ageingbit;
	}
	public static Bitmap getOriginalBitmap() {
		return originalBitmap;
	}
	public static void setOriginalBitmap(Bitmap originalBit) {
		SharingFinal_Image.originalBitmap = originalBit;
	}
	
	
}
