// Stand-in for the ad SDK's app-open load listener: hands the result to the load callback.
package com;

public class AppOpenLoadListener {
    public final AppOpenAdHandle.LoadCallback callback;
    public final String adUnitId;

    public AppOpenLoadListener(AppOpenAdHandle.LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAdLoaded(AppOpenAdHandle ad) {
        callback.onAdLoaded(ad);
    }

    public void onAdFailedToLoad(AdLoadError error) {
        callback.onAdFailedToLoad(error);
    }
}
