// Stand-in for the ad SDK's full-screen content callback.
package com;

public abstract class ContentCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure error) {
    }
}
