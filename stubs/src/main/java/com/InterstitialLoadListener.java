// Stand-in for the ad SDK's interstitial load callback.
package com;

public abstract class InterstitialLoadListener {
    public abstract void onLoaded(Object ad);

    public void onFailedToLoad(AdLoadError error) {
    }
}
