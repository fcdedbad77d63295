/*
 * Draws the source through a colour-rotation matrix onto a new ARGB_8888 bitmap of the same size
 * and leaves the source untouched.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The effects of the effect list. Effect i rotates the colours around the red, green or blue axis
 * (i % 3) by (i + 1) * 18 degrees, so each of the 19 entries gives its own picture.
 */
public class FilterHelper {
    public Bitmap apply(Bitmap source, int index) {
        ColorMatrix matrix = new ColorMatrix();
        // For example index 4 rotates around green (4 % 3 = 1) by 90 degrees, and index 18 rotates
        // around red by 342 degrees.
        matrix.setRotate(index % 3, (index + 1) * 18f);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }
}
