/*
 * Base screen whose back dispatcher passes back presses straight to the platform Activity.
 */
package com;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {
    public final BackDispatcher backDispatcher = new BackDispatcher();

    /**
     * Hands a back press on; nothing is registered on it, so it falls back to the Activity's own
     * back.
     */
    public class BackDispatcher {
        public void onBackPressed() {
            // BaseActivity.super calls Activity's own onBackPressed and skips any override in a
            // subclass, so calling this from such an override does not loop.
            BaseActivity.super.onBackPressed();
        }
    }
}
