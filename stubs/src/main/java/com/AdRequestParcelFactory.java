// Stand-in for the ad SDK's request-parcel factory: hands the request on as it is (no encoding).
package com;

import android.content.Context;

public class AdRequestParcelFactory {
    public static final AdRequestParcelFactory instance = new AdRequestParcelFactory();

    public AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
