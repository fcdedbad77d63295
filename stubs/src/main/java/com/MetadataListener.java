// Stand-in for the ad SDK's ad-info listener.
package com;

import com.google.android.gms.ads.internal.client.zzs;

public interface MetadataListener {
    void onAdInfo(zzs info);
}
