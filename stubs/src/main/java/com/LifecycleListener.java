// Stand-in for the lifecycle library's observer type: an observer's handlers carry @LifecycleEventHandler.
package com;

public interface LifecycleListener {
}
