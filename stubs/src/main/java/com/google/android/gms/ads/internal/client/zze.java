// Stand-in for the ad SDK's ad error parcel: a code and a message.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int code;
    public final String message;

    public zze(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
