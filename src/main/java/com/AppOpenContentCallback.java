/*
 * Keeps the shared isShowingAd flag in step with the app-open ad. When the ad closes or cannot
 * show, it drops the ad from the manager and asks for a new one.
 */
package com;

import com.alpha.rainyphotovideomaker.AppOpenManager;

/**
 * Follows the app-open ad on screen: while it shows, no other is shown; once it is gone, a new
 * one is loaded.
 */
public class AppOpenContentCallback extends ContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowed() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        // The ad is cleared before loadAd, so the finished ad no longer stands in the manager
        // while the next one loads.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShow(AdFailure error) {
        onAdDismissed();
    }
}
