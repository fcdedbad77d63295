// Stand-in for the ad SDK's request builder: only the test devices.
package com;

import java.util.HashSet;
import java.util.Set;

public class AdRequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
