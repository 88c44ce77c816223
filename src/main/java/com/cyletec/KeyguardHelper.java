package com.cyletec;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Stand-in for the biometric code's keyguard helper, written from its callers (AppServiceHub's
 * authenticate check, BiometricFragment, BiometricDialogObserver under the name
 * KeyguardManagerCompat): the platform keyguard manager and whether the device is secured.
 */
public final class KeyguardHelper {

    private KeyguardHelper() {
    }

    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
