/*
 * Static helpers that convert between a biometric prompt crypto object and the identity credential
 * it wraps.
 */
package com.cyletec;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

public abstract class CryptoObjectHelper {
    public static IdentityCredential unwrapCredential(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getIdentityCredential();
    }

    public static BiometricPrompt.CryptoObject createCryptoObject(IdentityCredential identityCredential) {
        return new BiometricPrompt.CryptoObject(identityCredential);
    }
}
