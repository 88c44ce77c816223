package com.cyletec

import android.content.Context

/**
 * Stand-in written from DeveloperSettingsFragment's calls. The EasyRide Bluetooth grace period is
 * the number of check-ins allowed without Bluetooth in the EasyRide store; the check-in flow reads
 * it with a default of 3, so a reset stores 3 again.
 */
class CoreSettings(val easyRidePreferences: PaymentPreferences, val analytics: Analytics) {

    fun resetEasyRideBluetoothGracePeriod() {
        easyRidePreferences.setAllowedCheckinsWithoutBluetooth(3)
    }

    /**
     * MainActivity and Analytics count consent management as done only at version 1, so version 0
     * makes the consent prompt show again on the next start.
     */
    fun resetConsent() {
        analytics.setConsentManagementVersion(0)
    }

    companion object {

        @JvmField
        val holder: ServiceKey<CoreSettings> = ServiceKey { context: Any? ->
            CoreSettings(PaymentPreferences.getInstance(context as Context), Analytics.getInstance(context))
        }

        @JvmStatic
        fun get(context: Context): CoreSettings = holder.get(context)
    }
}
