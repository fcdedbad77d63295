// Stand-in for the ad SDK's overlay listener.
package com;

public interface OverlayListener {
    void onOverlayClosed(int reason);
    void onOverlayShown();
    void onOverlayHidden();
    void onOverlayStarted();
    void onOverlayStopped();
    void onPaused();
    void onResumed();
}
