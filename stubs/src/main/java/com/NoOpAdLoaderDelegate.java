// Stand-in for the ad SDK's loader that does nothing, used when a real one cannot be built.
package com;

public class NoOpAdLoaderDelegate {
}
