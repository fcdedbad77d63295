// Stand-in for Tink's primitive factory of ECIES public keys: Tink's hybrid encryption of the key.
package com;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public class HybridEncryptFactory extends PrimitiveKeyManager {
    public static final String KEY_TYPE = "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";

    public HybridEncryptFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    /** The key as the only (raw) key of a public keyset, whose HybridEncrypt Tink makes. */
    @Override
    public Object getPrimitive(KeyMessage key) throws GeneralSecurityException {
        HybridConfig.register();
        KeyData data = KeyData.newBuilder().setTypeUrl(KEY_TYPE).setValue(((EciesPublicKeyProto) key).proto.toByteString())
                .setKeyMaterialType(KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC).build();
        Keyset keyset = Keyset.newBuilder().setPrimaryKeyId(1).addKey(Keyset.Key.newBuilder().setKeyData(data)
                .setKeyId(1).setStatus(KeyStatusType.ENABLED).setOutputPrefixType(OutputPrefixType.RAW)).build();
        KeysetHandle handle = TinkProtoKeysetFormat.parseKeysetWithoutSecret(keyset.toByteArray());
        return new HybridEncryption(handle.getPrimitive(HybridEncrypt.class));
    }
}
