package com;

import android.os.Bundle;

import javax.annotation.Nullable;

import org.json.JSONObject;

public final class JsonBundleWriter implements BundleWriter {

    @Nullable
    public final JSONObject jsonObject;

    @Nullable
    public final JSONObject jsonObject2;

    public JsonBundleWriter(@Nullable JSONObject jSONObject, @Nullable JSONObject jSONObject2) {
        this.jsonObject = jSONObject;
        this.jsonObject2 = jSONObject2;
    }

    /**
     * Each non-null object is stored as its JSON string: the first under "fwd_cld", the second
     * under "fwd_common_cld". A null object leaves its key unset.
     */
    @Override
    public final void writeTo(Object obj) {
        final Bundle bundle = (Bundle) obj;
        JSONObject jSONObject = this.jsonObject;
        if (jSONObject != null) {
            bundle.putString("fwd_cld", jSONObject.toString());
        }
        final JSONObject jSONObject2 = this.jsonObject2;
        if (jSONObject2 != null) {
            bundle.putString("fwd_common_cld", jSONObject2.toString());
        }
    }
}
