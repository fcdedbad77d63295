// Stand-in for the ad SDK's interstitial ad: a full-screen placeholder, loaded on the next main-looper turn.
package com;

import android.app.Activity;

public class InterstitialHandle extends FullScreenAd {
    public InterstitialHandle(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Activity context, String adUnitId, AdLoadRequest request, InterstitialLoadListener listener) {
        MainThread.answerLoad(adUnitId, () -> listener.onLoaded(new InterstitialHandle(adUnitId)), listener::onFailedToLoad);
    }
}
