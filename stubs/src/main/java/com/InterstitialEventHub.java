// Stand-in for the ad SDK's interstitial event hub: its listener sets and close tracker, and each event passed on to them.
package com;

import com.google.android.gms.ads.internal.client.zze;

import java.util.LinkedHashSet;
import java.util.Set;

public class InterstitialEventHub {
    public final Set<RewardedStateListener> rewardedListeners = new LinkedHashSet<>();
    public final Set<FullScreenStateListener> fullScreenListeners = new LinkedHashSet<>();
    public final Set<MetadataListener> infoListeners = new LinkedHashSet<>();
    /** Told of a close before the other listeners. */
    public FullScreenStateListener closeTracker = new FullScreenStateListener() {
    };

    public void onAdFailed(zze error) {
        CommonUtils.forEachListener(fullScreenListeners, listener -> ((FullScreenStateListener) listener).onFailed(error));
    }

    public void onRewarded(RewardData reward, String customData, String userId) {
        CommonUtils.forEachListener(rewardedListeners, listener -> ((RewardedStateListener) listener).onRewarded(reward, customData, userId));
    }

    public void onAdClicked() {
        CommonUtils.forEachListener(fullScreenListeners, listener -> ((FullScreenStateListener) listener).onClicked());
    }

    public void onRendered() {
        CommonUtils.forEachListener(fullScreenListeners, listener -> ((FullScreenStateListener) listener).onRendered());
    }
}
