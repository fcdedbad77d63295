// Stand-in for the ad SDK's app-open ad manager: a load answers on the next main-looper turn with a placeholder, or an error for an empty ad unit id.
package com;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzw;

public class AdManagerProxy {
    public final String adUnitId;
    public zzw orientation;
    public AppOpenLoadListener loadListener;

    public AdManagerProxy(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOrientation(zzw orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void setLoadListener(AppOpenLoadListener listener) throws RemoteException {
        this.loadListener = listener;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        MainThread.answerLoad(adUnitId, () -> loadListener.onAdLoaded(new AppOpenAdHandle(adUnitId)), loadListener::onAdFailedToLoad);
    }
}
