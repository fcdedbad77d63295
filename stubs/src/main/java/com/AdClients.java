// Stand-in for the ad SDK's client registry: holds the one client factory.
package com;

public class AdClients {
    public static final AdClients instance = new AdClients();
    public final AdClientFactory clientFactory = new AdClientFactory();
}
