/*
 * Posted after an interstitial is dismissed; reloads the next interstitial for the same AdManager
 * and activity.
 */
package com;

public class ReloadRunnable implements Runnable {

    public final InterstitialLoadCallback owner;

    public ReloadRunnable(InterstitialLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public void run() {
        owner.adManager.loadInterstitial(owner.activity);
    }
}
