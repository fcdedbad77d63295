/*
 * Holds one mutable ColorDrawable in a public field.
 */
package com;

import android.graphics.drawable.ColorDrawable;

public class ColorDrawableHolder {
    public ColorDrawable mainBackgroundColor;
}
