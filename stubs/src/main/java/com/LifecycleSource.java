// Stand-in for the lifecycle library's lifecycle owner.
package com;

public interface LifecycleSource {
}
