// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener.
package com;

public class NativeAdListenerAdapter {
    public interface Listener {
        void onNativeAdLoaded(NativeAdContent nativeAd);
    }

    public final Listener listener;

    public NativeAdListenerAdapter(Listener listener) {
        this.listener = listener;
    }
}
