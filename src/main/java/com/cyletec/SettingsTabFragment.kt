/*
 * Configures BaseProfileSettingsFragment for the settings tab: its title, its tracking screen, no
 * footer or toolbar, and a fixed list of six settings entries.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import com.cyletec.BaseProfileSettingsFragment.SettingsItem

class SettingsTabFragment : BaseProfileSettingsFragment() {

    private val titleRes: Int = R.string.tab_bar_item_settings

    private val trackingScreen: TrackingScreen = TrackingScreen("Einstellungen")

    override val isShowFooter: Boolean
        get() = false

    override val isToolbarVisible: Boolean
        get() = false

    override fun getTitleResId(): Int = titleRes

    override fun getTrackingScreen(): TrackingScreen = trackingScreen

    override fun getSettingsItems(): List<SettingsItem> = menuItems

    /**
     * Built once per fragment instance and returned unchanged by getSettingsItems.
     */
    private val menuItems: List<SettingsItem> = listOf(
        SettingsItem.NOTIFICATIONS,
        SettingsItem.OFFERS_AND_ADVERTISING,
        SettingsItem.MY_RIDE_FAQS,
        SettingsItem.MY_RIDE_CONTACT,
        SettingsItem.LEGAL,
        SettingsItem.OTHER_SETTINGS
    )
}
