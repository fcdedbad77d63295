/*
 * Passes the context and the ItemSwipeHelper's listener straight to the platform GestureDetector,
 * which calls that listener's callbacks.
 */
package com;

import android.content.Context;
import android.view.GestureDetector;

/**
 * The gesture detector of an ItemSwipeHelper.
 */
public class TouchGestureDetector extends GestureDetector {
    public TouchGestureDetector(Context context, ItemSwipeHelper.GestureListener listener) {
        super(context, listener);
    }
}
