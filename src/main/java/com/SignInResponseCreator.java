/*
 * Rebuilds a zai from a parcel written as a sequence of tagged fields. Field 1 is an int, field 2
 * is a zat parcelable, and any other field is skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        zat payload = null;
        int end = CommonUtils.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header int.
            char fieldId = (char) header;
            if (fieldId == 1) {
                i = CommonUtils.readInt(parcel, header);
            } else if (fieldId != 2) {
                CommonUtils.skipUnknownField(parcel, header);
            } else {
                payload = CommonUtils.createParcelable(parcel, header, zat.CREATOR);
            }
        }
        // Absent fields keep 0 and null; ensureAtEnd checks that reading stopped at the object's
        // declared end.
        CommonUtils.ensureAtEnd(parcel, end);
        return new zai(i, payload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zai[i];
    }
}
