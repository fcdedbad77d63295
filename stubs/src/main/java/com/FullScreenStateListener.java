// Stand-in for the ad SDK's full-screen ad listener; every event is a no-op unless overridden.
package com;

import com.google.android.gms.ads.internal.client.zze;

public interface FullScreenStateListener {
    default void onOpened() {
    }

    default void onShown() {
    }

    default void onClosed() {
    }

    default void onFailed(zze error) {
    }

    default void onClicked() {
    }

    default void onRendered() {
    }
}
