/*
 * One image operation: maps a source Bitmap to a result Bitmap and exposes a string id.
 */
package com.ixlarel.funfaceapp.utils;

import android.graphics.Bitmap;

public interface ImageProcessingCommand {
    Bitmap process(Bitmap src);
    String getId();
}
