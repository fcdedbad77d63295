// Stand-in for the lifecycle library's method-calls logger: which handlers one dispatch has called.
package com;

import java.util.HashMap;
import java.util.Map;

public class MethodCallTracker {
    public final Map<String, Integer> calledMethods = new HashMap<>();
}
