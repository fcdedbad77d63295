// Stand-in for the ad SDK's ad request: what the builder held.
package com;

import java.util.Set;

public class AdRequestData {
    public final Set<String> testDevices;

    public AdRequestData(AdRequestBuilder builder) {
        this.testDevices = builder.testDevices;
    }
}
