// Stand-in for Tink's key type manager: parses, validates and turns a key into its primitive.
package com;

import java.security.GeneralSecurityException;

public abstract class KeyTypeHandler {
    public final Class keyClass;
    public final PrimitiveKeyManager primitiveFactory;

    public KeyTypeHandler(Class keyClass, PrimitiveKeyManager primitiveFactory) {
        this.keyClass = keyClass;
        this.primitiveFactory = primitiveFactory;
    }

    public abstract KeyMessage parseKey(ProtoBytes keyBytes);

    public abstract String getKeyType();

    public abstract void validateKey(KeyMessage keyMessage) throws GeneralSecurityException;

    public abstract int getKeyMaterialType();
}
