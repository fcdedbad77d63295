// Stand-in for the ad SDK's background native ad load.
package com;

import android.os.RemoteException;

public class BackgroundAdLoadTask implements Runnable {
    public final NativeAdLoader adLoader;
    public final AdRequestData request;

    public BackgroundAdLoadTask(NativeAdLoader adLoader, AdRequestData request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.delegate.loadAd(adLoader.requestFactory.create(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
