// Stand-in for the ad SDK's task that makes an app-open ad manager through the client factory.
package com;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public class CreateAppOpenAdTask {
    public final AdClientFactory clientFactory;
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final AdapterFactory adapterFactory;

    public CreateAppOpenAdTask(AdClientFactory clientFactory, Context context, zzq adSize, String adUnitId, AdapterFactory adapterFactory) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
    }

    public Object execute(Context context, boolean remote) {
        return clientFactory.createAppOpenAdManager(context, adSize, adUnitId, adapterFactory);
    }
}
