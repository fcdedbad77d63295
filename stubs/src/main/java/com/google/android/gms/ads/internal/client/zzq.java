// Stand-in for the ad SDK's ad size parcel; b() is the full-screen (app-open) size.
package com.google.android.gms.ads.internal.client;

public class zzq {
    public final int width;
    public final int height;

    public zzq(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static zzq b() {
        return new zzq(0, 0);
    }
}
