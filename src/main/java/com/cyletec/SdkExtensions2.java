/*
 * Holds EXTENSION_LEVEL, fixed at 0. On API level 30 and above, its static initializer also calls
 * AndroidCompat.checkSdkExtensionVersion for 30, 31, 33 and 1,000,000, in that order.
 */
package com.cyletec;

import android.os.Build;

public abstract class SdkExtensions2 {
    public static final int EXTENSION_LEVEL;

    static {
        EXTENSION_LEVEL = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            AndroidCompat.checkSdkExtensionVersion(30);
        }
        if (sdkInt >= 30) {
            AndroidCompat.checkSdkExtensionVersion(31);
        }
        if (sdkInt >= 30) {
            AndroidCompat.checkSdkExtensionVersion(33);
        }
        if (sdkInt >= 30) {
            AndroidCompat.checkSdkExtensionVersion(1_000_000);
        }
    }
}
