/*
 * Abstract base that records which primitive class it builds and turns a parsed key message into
 * that primitive.
 */
package com;

import java.security.GeneralSecurityException;

public abstract class PrimitiveKeyManager {
    public final Class primitiveClass;

    public PrimitiveKeyManager(Class cls) {
        this.primitiveClass = cls;
    }

    public abstract Object getPrimitive(KeyMessage key) throws GeneralSecurityException;
}
