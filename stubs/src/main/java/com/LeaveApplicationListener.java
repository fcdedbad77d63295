// Stand-in for the ad SDK's leave-application listener.
package com;

public interface LeaveApplicationListener {
    void onLeftApplication();
}
