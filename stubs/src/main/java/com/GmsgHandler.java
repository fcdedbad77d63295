// Stand-in for the ad SDK's handler of a message from an ad's web view.
package com;

public interface GmsgHandler {
    void onGmsg(Object source, java.util.Map params);
}
