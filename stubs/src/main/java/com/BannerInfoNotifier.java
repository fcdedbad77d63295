// Stand-in for the ad SDK's banner ad-info notifier: gives the info to one listener.
package com;

import com.google.android.gms.ads.internal.client.zzs;

public class BannerInfoNotifier implements Consumer<Object> {
    public final zzs info;

    public BannerInfoNotifier(zzs info) {
        this.info = info;
    }

    @Override
    public void accept(Object listener) {
        ((MetadataListener) listener).onAdInfo(info);
    }
}
