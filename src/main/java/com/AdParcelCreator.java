/*
 * Lets Android rebuild zzadc objects from a Parcel and allocate typed arrays of them during
 * unmarshalling.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzadc;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzadc(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzadc[size];
    }
}
