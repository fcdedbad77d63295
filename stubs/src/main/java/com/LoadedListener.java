// Stand-in for the ad SDK's loaded listener.
package com;

public interface LoadedListener {
    void onAdLoaded();
    void onRendered();
}
