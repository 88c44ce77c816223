/*
 * Profile settings screen that supplies its title, its tracking category and the list of settings
 * entries to show. Two of the entries depend on runtime state: a stored preference flag and the
 * user's registration state. Both sources are lazily resolved singletons.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState

class ProfileFragment : BaseProfileSettingsFragment() {

    companion object {
        const val EMPTY_INDEX = 0

        val TAG: String = ProfileFragment::class.java.canonicalName!!
    }

    /**
     * Resolved on first value access, which needs the fragment to be attached because
     * requireContext throws otherwise.
     */
    val registrationState: Lazy<UserRepository> = lazy { UserRepository.getInstance(requireContext()) }

    val preferences: Lazy<AppPreferences> = lazy { AppPreferences.getInstance(requireContext()) }

    override fun getTitleResId(): Int = R.string.tab_bar_item_profile

    override fun getTrackingScreen(): TrackingScreen =
        TrackingScreen(cat = "Profil")

    /**
     * listOfNotNull drops each entry whose takeIf returned null and keeps the order of the others.
     * Number plates appear only when the ENABLE_PARK_AND_RAIL preference is true, which defaults
     * to false when unset. The field test entry appears only when the registration state is
     * QUESTIONNAIRE_FILLED_OUT.
     */
    override fun getSettingsItems(): List<SettingsItem> {
        return listOfNotNull(
            SettingsItem.PERSONAL_DATA,
            SettingsItem.CO_TRAVELERS,
            SettingsItem.NUMBER_PLATES.let {
                it.takeIf {
                    preferences.value.prefs.getBoolean(
                        "ENABLE_PARK_AND_RAIL", false
                    )
                }
            },
            SettingsItem.WALLET,
            SettingsItem.NOTIFICATIONS,
            SettingsItem.OFFERS_AND_ADVERTISING,
            SettingsItem.TICKET_PURCHASE_SETTINGS,
            SettingsItem.HELP_AND_FEEDBACK,
            SettingsItem.LEGAL,
            SettingsItem.OTHER_SETTINGS,
            SettingsItem.MY_RIDE_FIELD_TEST.takeIf {
                registrationState.value.getRegistrationState() == MyRideRegistrationState.QUESTIONNAIRE_FILLED_OUT
            }
        )
    }

}
