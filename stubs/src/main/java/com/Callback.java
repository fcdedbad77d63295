// Stand-in for the ad SDK's callback type of a string listener.
package com;

public interface Callback {
}
