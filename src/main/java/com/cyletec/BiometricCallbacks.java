/*
 * Wraps a BiometricHost in an AuthCallbackAdapter so it can serve as the platform's biometric
 * authentication callback.
 */
package com.cyletec;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricCallbacks {
    public static BiometricPrompt.AuthenticationCallback createAuthCallback(BiometricHost biometricHost) {
        return new AuthCallbackAdapter(biometricHost);
    }
}
