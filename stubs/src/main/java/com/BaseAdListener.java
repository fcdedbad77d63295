// Stand-in for the ad SDK's base ad listener: failure, open and close.
package com;

import com.google.android.gms.ads.internal.client.zze;

public abstract class BaseAdListener {
    public abstract void onAdFailed(zze error);

    public abstract void onAdOpened();

    public abstract void onAdClosed();
}
