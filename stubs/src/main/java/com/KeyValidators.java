// Stand-in for Tink's key validators: hands on to Tink's.
package com;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

public class KeyValidators {
    public static void validateVersion(int version, int maxExpected) throws GeneralSecurityException {
        Validators.validateVersion(version, maxExpected);
    }
}
