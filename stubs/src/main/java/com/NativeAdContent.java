// Stand-in for the ad SDK's native ad type.
package com;

public abstract class NativeAdContent {
}
