// Stand-in for the ad SDK's click listener.
package com;

public interface AdClickListener {
    void onAdClicked();
}
