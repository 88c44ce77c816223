package com.cyletec

import android.content.Context
import android.content.SharedPreferences

/**
 * Stand-in written from DeveloperSettingsFragment's calls: the explore screen's one-time flags,
 * kept in the app preferences where ExploreHomeViewModel reads them; each reset clears one flag so
 * the explore screen shows that item again.
 */
class ExploreSettings(val prefs: SharedPreferences) {

    fun resetLocationPermission() {
        prefs.edit().putBoolean("KEY_HAS_SHOWN_EXPLORE_LOCATION_PERMISSION", false).apply()
    }

    fun resetTeaser() {
        prefs.edit().putBoolean("KEY_SHOWED_EXPLORE_TAB", false).apply()
    }

    fun resetHomeFeedback() {
        prefs.edit().putBoolean("HAS_SHOWN_EXPLORE_FEEDBACK", false).apply()
    }

    companion object {

        @JvmField
        val holder: ServiceKey<ExploreSettings> =
            ServiceKey { context: Any? -> ExploreSettings(Analytics.getInstance(context as Context).prefs) }

        @JvmStatic
        fun get(context: Context): ExploreSettings = holder.get(context)
    }
}
