// Stand-in for an ad SDK parcel: one int value, read from the parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class zzadc {
    public final int value;

    public zzadc(Parcel parcel) {
        this.value = parcel.readInt();
    }
}
