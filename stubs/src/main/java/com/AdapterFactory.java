// Stand-in for the ad SDK's mediation adapter factory: there is no mediation.
package com;

public class AdapterFactory {
}
