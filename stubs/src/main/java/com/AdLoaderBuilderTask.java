// Stand-in for the ad SDK's task that makes an ad loader builder through the client factory.
package com;

import android.content.Context;

public class AdLoaderBuilderTask {
    public final AdClientFactory clientFactory;
    public final Context context;
    public final String adUnitId;
    public final MediationAdapterCreator adapterCreator;

    public AdLoaderBuilderTask(AdClientFactory clientFactory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object run(Context context, boolean remote) {
        return clientFactory.createAdLoaderBuilder(context, adUnitId, adapterCreator);
    }
}
