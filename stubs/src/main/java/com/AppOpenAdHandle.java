// Stand-in for the ad SDK's app-open ad: a full-screen placeholder.
package com;

public class AppOpenAdHandle extends FullScreenAd {
    public AppOpenAdHandle(String adUnitId) {
        super(adUnitId);
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(AdLoadError error);
    }
}
