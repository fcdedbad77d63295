// Stand-in for the ad SDK's writer of values into a Bundle.
package com;

public interface BundleWriter {
    void writeTo(Object bundle);
}
