// Stand-in for the ad SDK's banner listener.
package com;

public abstract class BannerEventListener {
    public void onLoaded() {
    }

    public void onFailedToLoad(AdLoadError error) {
    }
}
