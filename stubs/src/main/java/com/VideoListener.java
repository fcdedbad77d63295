// Stand-in for the ad SDK's video listener.
package com;

public interface VideoListener {
    void onVideoStarted();
    void onVideoCompleted();
}
