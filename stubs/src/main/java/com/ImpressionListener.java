// Stand-in for the ad SDK's impression listener.
package com;

public interface ImpressionListener {
    void onImpression();
}
