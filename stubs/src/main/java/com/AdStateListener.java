// Stand-in for the ad SDK's banner ad listener; every event is a no-op unless overridden.
package com;

import com.google.android.gms.ads.internal.client.zze;

public interface AdStateListener {
    default void onImpression() {
    }

    default void onClosed() {
    }

    default void onLeftApplication() {
    }

    default void onOpened() {
    }

    default void onFailed(zze error) {
    }

    default void onClicked() {
    }

    default void onLoaded() {
    }
}
