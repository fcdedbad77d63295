// Stand-in for the ad SDK's client factory: makes placeholder loaders, no network.
package com;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public class AdClientFactory {
    public AdLoaderBuilderDelegate createAdLoaderBuilder(Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        return new AdLoaderBuilderDelegate(context, adUnitId);
    }

    public AdManagerProxy createAppOpenAdManager(Context context, zzq adSize, String adUnitId, AdapterFactory adapterFactory) {
        return new AdManagerProxy(adUnitId);
    }
}
