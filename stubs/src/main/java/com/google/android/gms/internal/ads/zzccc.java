// Stand-in for the ad SDK's reward item: a type and an amount.
package com.google.android.gms.internal.ads;

public class zzccc {
    public final String type;
    public final int amount;

    public zzccc(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
