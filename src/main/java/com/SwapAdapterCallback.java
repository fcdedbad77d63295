/*
 * Holds the swap screen so that it can serve as the grid adapter's callback.
 */
package com;

import com.alpha.rainyphotovideomaker.ui.SwapActivity;

/**
 * The swap screen, as the grid adapter's callback.
 */
public class SwapAdapterCallback {
    public final SwapActivity activity;

    public SwapAdapterCallback(SwapActivity activity) {
        this.activity = activity;
    }
}
