// Stand-in for the ad SDK's bridge that hands a forwarder to the ad's other parts.
package com;

public class ForwarderBridge {
    public final AdEventForwarder forwarder;

    public ForwarderBridge(AdEventForwarder forwarder) {
        this.forwarder = forwarder;
    }
}
