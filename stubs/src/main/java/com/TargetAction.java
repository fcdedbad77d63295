// Stand-in for the ad SDK's action on a present target.
package com;

public interface TargetAction {
    void apply(Object target);
}
