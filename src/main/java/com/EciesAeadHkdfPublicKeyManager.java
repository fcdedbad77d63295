/*
 * Key manager for ECIES-AEAD-HKDF public keys. It parses EciesPublicKeyProto bytes, validates them
 * and pairs with a factory that produces HybridEncryption primitives.
 */
package com;

import java.security.GeneralSecurityException;

public final class EciesAeadHkdfPublicKeyManager extends KeyTypeHandler {
    public EciesAeadHkdfPublicKeyManager() {
        super(EciesPublicKeyProto.class, new HybridEncryptFactory(HybridEncryption.class));
    }

    @Override
    public final KeyMessage parseKey(ProtoBytes keyBytes) {
        // Parses with an empty extension registry, so no proto extensions are recognized.
        return EciesPublicKeyProto.parseFrom(keyBytes, ProtoExtensionRegistry.empty());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }

    @Override
    public final void validateKey(KeyMessage keyMessage) throws GeneralSecurityException {
        EciesPublicKeyProto publicKey = (EciesPublicKeyProto) keyMessage;
        // The version is checked against 0 before the key parameters are validated.
        KeyValidators.validateVersion(publicKey.getVersion(), 0);
        CommonUtils.validateEciesParams(publicKey.getParams());
    }

    @Override
    public final int getKeyMaterialType() {
        return 5;
    }
}
