// Stand-in for the ad SDK's rewarded ad listener; every event is a no-op unless overridden.
package com;

public interface RewardedStateListener {
    default void onImpression() {
    }

    default void onOpened() {
    }

    default void onClosed() {
    }

    default void onVideoStarted() {
    }

    default void onVideoCompleted() {
    }

    default void onRewarded(RewardData reward, String customData, String userId) {
    }
}
