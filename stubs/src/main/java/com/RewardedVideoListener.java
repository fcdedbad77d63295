// Stand-in for the ad SDK's reward listener.
package com;

public interface RewardedVideoListener {
    void onRewarded(RewardData reward, String customData, String userId);
}
