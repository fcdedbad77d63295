// Stand-in for the ad SDK's native ad loader builder: its loader answers on the next main-looper turn with a placeholder native ad, or a load error for an empty ad unit id.
package com;

import android.content.Context;
import android.os.RemoteException;

public class AdLoaderBuilderDelegate {
    public final Context context;
    public final String adUnitId;
    public NativeAdListenerAdapter nativeAdListener;
    public AdListenerAdapter adListener;

    public AdLoaderBuilderDelegate(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        this.adListener = listener;
    }

    public NativeAdLoader.Delegate build() throws RemoteException {
        return request -> MainThread.answerLoad(adUnitId, () -> {
            if (nativeAdListener != null) {
                nativeAdListener.listener.onNativeAdLoaded(new NativeAdContentImpl(new PlaceholderNativeAd(adUnitId), null));
            }
        }, error -> {
            if (adListener != null) {
                adListener.listener.onAdFailedToLoad(error);
            }
        });
    }

    /** The placeholder native ad's assets. */
    public static class PlaceholderNativeAd implements NativeAdContentImpl.Delegate {
        public final String adUnitId;

        public PlaceholderNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getHeadline() { return "Ad"; }
        public String getBody() { return null; }
        public String getCallToAction() { return "Open"; }
        public String getAdvertiser() { return adUnitId; }
        public String getStore() { return null; }
        public double getStarRating() { return -1; }
    }
}
