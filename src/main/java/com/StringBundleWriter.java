/*
 * Writes its stored message into the given Bundle under the key ms; the argument must be a Bundle
 * or the cast throws.
 */
package com;

import android.os.Bundle;

public final class StringBundleWriter implements BundleWriter {

    public final String message;

    public StringBundleWriter(String str) {
        this.message = str;
    }

    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putString("ms", this.message);
    }
}
