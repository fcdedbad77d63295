// Stand-in for the Play services sign-in response: an int and the resolve-account response.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.zat;

public class zai {
    public final int value;
    public final zat response;

    public zai(int value, zat response) {
        this.value = value;
        this.response = response;
    }
}
