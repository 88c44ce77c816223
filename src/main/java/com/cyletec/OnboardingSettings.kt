package com.cyletec

import android.content.Context
import android.content.SharedPreferences

/**
 * Stand-in written from DeveloperSettingsFragment's calls: the one-time onboarding and coach-mark
 * flags. The commute onboarding and the coach marks are kept in the app preferences, where the
 * commute list and the connection/trip detail screens read them; the EasyRide onboarding is the
 * onboarding and terms state of the EasyRide store. Each reset makes that item show again.
 */
class OnboardingSettings(val prefs: SharedPreferences, val easyRidePreferences: PaymentPreferences) {

    fun resetCommuteOnboarding() {
        prefs.edit().putBoolean("KEY_COMMUTE_ONBOARDING_COMPLETED", false).apply()
    }

    // The developer settings reset the cockpit onboarding and its two tutorial cards like the
    // commute onboarding.
    fun resetCockpitOnboarding() {
        prefs.edit().putBoolean("KEY_COCKPIT_ONBOARDING_COMPLETED", false).apply()
    }

    fun resetCockpitTripsTutorialCard() {
        prefs.edit().putBoolean("KEY_COCKPIT_TRIPS_TUTORIAL_CARD_DISMISSED", false).apply()
    }

    fun resetCockpitOnBoardTutorialCard() {
        prefs.edit().putBoolean("KEY_COCKPIT_ON_BOARD_TUTORIAL_CARD_DISMISSED", false).apply()
    }

    fun resetIpvCoachMarks() {
        prefs.edit().putBoolean("KEY_IPV_COACH_MARKS_COMPLETED", false).apply()
    }

    fun resetConnectionAndSavedTripCoachMarks() {
        prefs.edit().putBoolean("KEY_CONNECTION_DETAIL_COACH_MARKS_COMPLETED", false).apply()
        prefs.edit().putBoolean("KEY_SAVED_TRIP_COACH_MARKS_COMPLETED", false).apply()
    }

    fun resetEasyRideOnboarding() {
        easyRidePreferences.getPreferences().edit().putBoolean("KEY_ONBOARDING_COMPLETED", false).apply()
        easyRidePreferences.getPreferences().edit().putString("KEY_LAST_AGB_VERSION_ACCEPTED", "0.0").apply()
        easyRidePreferences.setPendingPutGtcDecisionVersion(null)
        easyRidePreferences.setLastFetchCustomerStateSyncDateTime(null)
        easyRidePreferences.setAgbUpdatePending(false)
    }

    fun resetBiboOnboarding() {
        easyRidePreferences.getPreferences().edit().putBoolean("KEY_BIBO_ONBOARDING_COMPLETED", false).apply()
    }

    companion object {

        @JvmField
        val holder: ServiceKey<OnboardingSettings> = ServiceKey { context: Any? ->
            OnboardingSettings(
                Analytics.getInstance(context as Context).prefs,
                PaymentPreferences.getInstance(context)
            )
        }

        @JvmStatic
        fun get(context: Context): OnboardingSettings = holder.get(context)
    }
}
