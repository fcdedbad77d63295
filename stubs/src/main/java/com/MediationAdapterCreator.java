// Stand-in for the ad SDK's mediation adapter creator: there is no mediation.
package com;

public class MediationAdapterCreator {
}
