// Stand-in for the ad SDK's ad info parcel: the ad's response id.
package com.google.android.gms.ads.internal.client;

public class zzs {
    public final String responseId;

    public zzs(String responseId) {
        this.responseId = responseId;
    }
}
