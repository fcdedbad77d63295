// Stand-in for the ad SDK's listener type that receives a string.
package com;

public interface Listener {
    void onStringReceived(String value);
}
