/*
 * Wraps two Android calls: fetching the BiometricManager system service from a Context, and asking
 * it whether biometric authentication is currently possible, which returns its status code.
 */
package com.cyletec;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/**
 * Static wrappers around {@link android.hardware.biometrics.BiometricManager} calls.
 */
public abstract class BiometricHelper {

    public static BiometricManager getBiometricManager(Context context) {
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }
}
