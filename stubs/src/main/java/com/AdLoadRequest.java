// Stand-in for the ad SDK's ad request and its builder.
package com;

public class AdLoadRequest {
    public final AdRequestData requestData;

    public AdLoadRequest(Builder builder) {
        this.requestData = new AdRequestData(builder);
    }

    public static class Builder extends AdRequestBuilder {
    }
}
