// Stand-in for Tink's hybrid encryption primitive: hands on to Tink's HybridEncrypt.
package com;

import com.google.crypto.tink.HybridEncrypt;

import java.security.GeneralSecurityException;

public class HybridEncryption {
    public final HybridEncrypt encrypt;

    public HybridEncryption(HybridEncrypt encrypt) {
        this.encrypt = encrypt;
    }

    public byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        return encrypt.encrypt(plaintext, contextInfo);
    }
}
