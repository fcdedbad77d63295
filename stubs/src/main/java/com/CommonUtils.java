// Stand-in for the library helpers that the first commit calls: listener loops, the safe-parcel reader, the ECIES parameter check.
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.crypto.tink.proto.EciesAeadDemParams;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Set;

public class CommonUtils {
    /** The id in the low 16 bits of a safe-parcel object's header. */
    public static final int OBJECT_HEADER = 0x4F45;

    /** Runs the action on each listener of a copy of the set, so a listener may leave the set. */
    public static void forEachListener(Set<?> listeners, Consumer<Object> action) {
        for (Object listener : new ArrayList<Object>(listeners)) {
            action.accept(listener);
        }
    }

    /** A field's size: the high 16 bits of its header, or, when they are 0xFFFF, the next int. */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Failures here and below throw IllegalArgumentException; SafeParcelReader throws its
        // ParseException, a RuntimeException, with like messages.
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** A field of size 0 holds a null object: null, with the position left after the header. */
    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /** ECIES parameters name a curve, a hash, a point format and a DEM key template. */
    public static void validateEciesParams(EciesAeadHkdfParams params) throws GeneralSecurityException {
        EllipticCurveType curve = params.getKemParams().getCurveType();
        HashType hash = params.getKemParams().getHkdfHashType();
        EciesAeadDemParams dem = params.getDemParams();
        if (curve == EllipticCurveType.UNKNOWN_CURVE || curve == EllipticCurveType.UNRECOGNIZED) {
            throw new GeneralSecurityException("unknown curve");
        }
        if (hash == HashType.UNKNOWN_HASH || hash == HashType.UNRECOGNIZED) {
            throw new GeneralSecurityException("unknown HKDF hash");
        }
        if (params.getEcPointFormat() == EcPointFormat.UNKNOWN_FORMAT || params.getEcPointFormat() == EcPointFormat.UNRECOGNIZED) {
            throw new GeneralSecurityException("unknown EC point format");
        }
        // Only a non-empty type URL is required of the DEM template here; Tink's check also has
        // its registry make key data from the template, so an unregistered type fails there.
        if (!dem.hasAeadDem() || dem.getAeadDem().getTypeUrl().isEmpty()) {
            throw new GeneralSecurityException("missing DEM key template");
        }
    }
}
