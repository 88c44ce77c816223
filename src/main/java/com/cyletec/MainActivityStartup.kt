/*
 * Handles a MainActivity launch intent. When AppServiceHub resolves the intent to a start-up
 * target, replaceIfMissing is called with the onboarding and consent tags, and then either a tab
 * is selected or a fragment is shown in a tab. Otherwise, in non-release builds only, the hideMap
 * and noBluetooth extras set debug preferences. showMyRideCommunity shows or removes the community
 * tab's badge.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.SbbApplication as AppContext2

import ch.sbb.mobile.android.vnext.main.MainActivity

internal class MainActivityStartup(private val activity: MainActivity) {

    suspend fun run() {
        val intent = activity.intent
        val fragmentStartUpType = AppServiceHub(9, activity).resolveDeepLink(intent)
        if (fragmentStartUpType == null) {
            val application = activity.applicationContext as AppContext2
            if (!application.isReleaseBuild()) {
                if (activity.intent.hasExtra("hideMap")) {
                    // KEY_SHOW_MAP is stored as the inverse of the extra: hideMap=true saves
                    // false. The false default only matters when the extra is present but not a
                    // boolean.
                    saveBoolean(activity.preferences.sharedPreferences, "KEY_SHOW_MAP", !activity.intent.getBooleanExtra("hideMap", false))
                }
                if (activity.intent.hasExtra("noBluetooth")) {
                    // Only the presence of noBluetooth counts; its value is ignored and the check
                    // is always disabled.
                    PaymentPreferences.jsonFactory.getInstance(activity).preferences.edit().putBoolean("KEY_DISABLE_BLUETOOTH_CHECKING", true).apply()
                }
            }
        } else {
            activity.supportFragmentManager.run {
                replaceIfMissing(OnboardingFragment.TAG, ConsentManagementDialog.TAG)
            }
            when (fragmentStartUpType) {
                is TabSelectKey -> activity.selectTab(fragmentStartUpType.tab)
                is TabSwitchKey -> activity.showFragmentInTab(
                    fragmentStartUpType.tab, fragmentStartUpType.fragment, fragmentStartUpType.tag)
            }
        }
    }

    fun showMyRideCommunity(hideLevel: Int) {
        // Any positive level shows the badge with that level. Zero or a negative level removes it,
        // for example 0 removes the badge.
        if (hideLevel > 0) {
            activity.tabBar.showBadge(NavigationTab.MY_RIDE_COMMUNITY, TabState(hideLevel))
        } else {
            activity.tabBar.removeBadge(NavigationTab.MY_RIDE_COMMUNITY, TabState(hideLevel))
        }
    }
}
