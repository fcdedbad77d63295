/*
 * Content callback for a shown interstitial. On dismissal it clears AdManager's ad, runs and
 * clears the pending AdCallback once, and posts a ReloadRunnable 5000 ms later.
 */
package com;

import android.app.Activity;
import android.os.Handler;

public class InterstitialLoadCallback extends ContentCallback {

    public final AdManager adManager;

    public final Activity activity;

    public InterstitialLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        adManager.interstitialAd = null;
        if (adManager.callback != null) {
            adManager.callback.onAdClosed();
            adManager.callback = null;
        }
        new Handler().postDelayed(new ReloadRunnable(this), 5000);
    }

    @Override
    public void onAdFailedToShow(AdFailure adError) {
        // A failed show clears the callback without invoking it and leaves interstitialAd set.
        adManager.callback = null;
    }
}
