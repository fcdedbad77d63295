// Stand-in for Tink's EciesAeadHkdfPublicKey proto: wraps Tink's own message.
package com;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.protobuf.InvalidProtocolBufferException;

public class EciesPublicKeyProto implements KeyMessage {
    public final EciesAeadHkdfPublicKey proto;

    public EciesPublicKeyProto(EciesAeadHkdfPublicKey proto) {
        this.proto = proto;
    }

    public static EciesPublicKeyProto parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) {
        try {
            return new EciesPublicKeyProto(EciesAeadHkdfPublicKey.parseFrom(bytes.bytes, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            // The generated parseFrom throws the checked InvalidProtocolBufferException; here it
            // becomes unchecked.
            throw new IllegalArgumentException("not an ECIES-AEAD-HKDF public key", e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public EciesAeadHkdfParams getParams() {
        return proto.getParams();
    }
}
