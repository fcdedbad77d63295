// Stand-in for the ad SDK's background app-open load: the same load as the foreground one.
package com;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

public class BackgroundAppOpenAdLoad implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdLoadRequest request;
    public final int orientation;
    public final AppOpenAdHandle.LoadCallback callback;

    public BackgroundAppOpenAdLoad(Context context, String adUnitId, AdLoadRequest request, int orientation, AppOpenAdHandle.LoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdManagerProxy adManager = AdClients.instance.clientFactory.createAppOpenAdManager(context, zzq.b(), adUnitId, new AdapterFactory());
        try {
            adManager.setOrientation(new zzw(orientation));
            adManager.setLoadListener(new AppOpenLoadListener(callback, adUnitId));
            adManager.loadAd(request.requestData);
        } catch (RemoteException e) {
            AdLog.logRemoteFailure("#007 Could not call remote method.", e);
        }
    }
}
