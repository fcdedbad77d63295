// Stand-in for the ad SDK's client factory: makes placeholder loaders, no network.
package com;

import android.content.Context;

public class AdClientFactory {
    public AdLoaderBuilderDelegate createAdLoaderBuilder(Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        return new AdLoaderBuilderDelegate(context, adUnitId);
    }
}
