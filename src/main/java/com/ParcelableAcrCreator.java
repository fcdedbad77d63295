/*
 * Parcelable creator that rebuilds zzacr objects from a Parcel and allocates typed zzacr arrays.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzacr;

public final class ParcelableAcrCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzacr(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzacr[i];
    }
}
