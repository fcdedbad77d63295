// Stand-in for the ad SDK's loading switches: all off.
package com;

import java.util.function.Supplier;

public class AdLoadSwitches {
    public static final Supplier<Boolean> backgroundLoad = () -> false;
}
