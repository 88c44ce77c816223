/*
 * Static helper that returns the authentication type carried by a biometric prompt result.
 */
package com.cyletec;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricResults {
    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }
}
