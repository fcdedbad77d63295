// Stand-in for the ad SDK's interstitial ad-info notifier: gives the info to one listener.
package com;

import com.google.android.gms.ads.internal.client.zzs;

public class InterstitialInfoNotifier implements Consumer<Object> {
    public final zzs info;

    public InterstitialInfoNotifier(zzs info) {
        this.info = info;
    }

    @Override
    public void accept(Object listener) {
        ((MetadataListener) listener).onAdInfo(info);
    }
}
