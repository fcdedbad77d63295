// Stand-in for the dependency library's provider type: gives an instance.
package com;

public interface DependencyProvider {
    Object get();
}
