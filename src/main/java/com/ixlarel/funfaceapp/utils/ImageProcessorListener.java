/*
 * Callbacks for the start and end of processing; only the end callback receives a Bitmap.
 */
package com.ixlarel.funfaceapp.utils;

import android.graphics.Bitmap;

public interface ImageProcessorListener {
    void onProcessStart();
    void onProcessEnd(Bitmap bm);
}
