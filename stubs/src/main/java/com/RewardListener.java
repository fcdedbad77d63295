// Stand-in for the ad SDK's reward listener of a rewarded ad.
package com;

import com.google.android.gms.internal.ads.zzccc;

public interface RewardListener {
    void onRewarded(zzccc reward);
    void onVideoStarted();
    void onVideoCompleted();
}
