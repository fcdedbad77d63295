// Stand-in for the ad SDK's wrapper that makes a no-op loader a loader delegate: loads nothing.
package com;

public class NoOpAdLoaderWrapper implements NativeAdLoader.Delegate {
    public final NoOpAdLoaderDelegate delegate;

    public NoOpAdLoaderWrapper(NoOpAdLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadAd(AdRequestData request) {
    }
}
