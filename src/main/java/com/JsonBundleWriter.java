/*
 * Writes up to two JSON objects into a Bundle in their string form, under the keys fwd_cld and
 * fwd_common_cld.
 */
package com;

import android.os.Bundle;

import javax.annotation.Nullable;

import org.json.JSONObject;

public final class JsonBundleWriter implements BundleWriter {

    @Nullable
    public final JSONObject jsonObject;

    @Nullable
    public final JSONObject jsonObject2;

    public JsonBundleWriter(@Nullable JSONObject jsonObject, @Nullable JSONObject jsonObject2) {
        this.jsonObject = jsonObject;
        this.jsonObject2 = jsonObject2;
    }

    @Override
    public final void writeTo(Object obj) {
        final Bundle bundle = (Bundle) obj;
        // A null object is skipped, so anything already in the bundle under that key stays.
        if (jsonObject != null) {
            bundle.putString("fwd_cld", jsonObject.toString());
        }
        if (jsonObject2 != null) {
            bundle.putString("fwd_common_cld", jsonObject2.toString());
        }
    }
}
