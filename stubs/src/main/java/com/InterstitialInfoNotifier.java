// Stand-in for the ad SDK's interstitial ad-info notifier: gives the info to one listener, as the banner one does.
package com;

import com.google.android.gms.ads.internal.client.zzs;

public class InterstitialInfoNotifier extends BannerInfoNotifier {
    public InterstitialInfoNotifier(zzs info) {
        super(info);
    }
}
