package com.cyletec

import android.content.Context

/**
 * Stand-in written from DeveloperSettingsFragment's calls. The EasyRide Bluetooth grace period is
 * the number of check-ins allowed without Bluetooth in the EasyRide store; the check-in flow reads
 * it with a default of 3, so a reset stores 3 again.
 */
class CoreSettings(val easyRidePreferences: PaymentPreferences) {

    fun resetEasyRideBluetoothGracePeriod() {
        easyRidePreferences.setAllowedCheckinsWithoutBluetooth(3)
    }

    companion object {

        @JvmField
        val holder: ServiceKey<CoreSettings> = ServiceKey { context: Any? ->
            CoreSettings(PaymentPreferences.getInstance(context as Context))
        }

        @JvmStatic
        fun get(context: Context): CoreSettings = holder.get(context)
    }
}
