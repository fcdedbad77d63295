/*
 * A single helper that scales a bitmap to a fixed size, with filtering smoothing the scaled
 * pixels.
 */
package com;

import android.graphics.Bitmap;

public class BitmapUtils {
    /**
     * Scales the bitmap to exactly width x height, with filtering.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
