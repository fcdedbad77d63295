// Stand-in for an ad SDK parcel: one String value, read from the parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class zzacr {
    public final String value;

    public zzacr(Parcel parcel) {
        this.value = parcel.readString();
    }
}
