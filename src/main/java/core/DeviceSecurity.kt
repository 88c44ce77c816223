package core

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Checks whether the device can confirm the user with its screen lock or a fingerprint.
 */
object DeviceSecurity {
    fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isAvailable(context: Context?): Boolean {
        return context?.getSystemService(Context.KEYGUARD_SERVICE) is KeyguardManager
    }

    fun isDeviceSecure(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguardManager?.isDeviceSecure == true
    }

    fun hasFingerprint(context: Context?): Boolean {
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) == true
    }
}
