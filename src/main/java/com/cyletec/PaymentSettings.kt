package com.cyletec

import android.content.Context

/**
 * Stand-in written from DeveloperSettingsFragment's calls: the stored payment-method state of the
 * account session (Cache) and of the EasyRide store. resetPaymentMethodsSyncTime drops the time of
 * the last payment-method sync that the profile sync writes, so the next sync runs; the default
 * payment methods are cleared for each product type that keeps one.
 */
class PaymentSettings(val session: Cache, val easyRidePreferences: PaymentPreferences) {

    fun resetPaymentMethodsSyncTime() {
        session.prefs.edit().remove("KEY_LAST_PAYMENT_METHODS_SYNC_DATE_TIME").apply()
    }

    fun resetDefaultPaymentMethods() {
        session.setDefaultPaymentMethodFor(ProductType.DEFAULT, null)
        session.setDefaultPaymentMethodFor(ProductType.INTERNATIONAL, null)
        session.setDefaultPaymentMethodFor(ProductType.EXPLORE_NATIONAL, null)
        session.setDefaultPaymentMethodFor(ProductType.PARKANDRAIL, null)
        easyRidePreferences.setPaymentMethod(null)
    }

    companion object {

        @JvmField
        val holder: ServiceKey<PaymentSettings> = ServiceKey { context: Any? ->
            PaymentSettings(Cache.getInstance(context as Context), PaymentPreferences.getInstance(context))
        }

        @JvmStatic
        fun get(context: Context): PaymentSettings = holder.get(context)
    }
}
