package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A logged-in user's offers settings: the e-mail and post offers show the user's marketing
 * permissions of the user service, and a permission ticked there, or all of them by the switch, is
 * saved to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OffersSettingsTest {

    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(app), app) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedPermissions(): Map<MarketingPermissionCategory, Boolean?> =
        backend.backend.remember("profile.consent.f3a9c2d1-5b7e-4c8a-9d2f-6e1b0a4c7d55") { mutableMapOf<String, Any>() }["permissions"]
            as Map<MarketingPermissionCategory, Boolean?>? ?: emptyMap()

    @Test
    fun aTickedOfferIsSavedForTheUser() {
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)

        start.tap(R.id.tabProfile)
        start.tap(R.id.offersAndAdvertising, start.screen<ProfileFragment>().requireView())
        val offers = start.screen<OffersAndAdvertisingFragment>().requireView()
        assertTrue(offers.findViewById<View>(R.id.emailOrPostalOffersGroup).isShown)
        // The user gets timetable news: the switch is on with that box ticked.
        val switch = offers.findViewById<SbbSwitch>(R.id.infosAndOffersSwitch)
        start.idleUntil("the user's permissions") { switch.isChecked }
        start.tap(R.id.personalOffersCheckbox, offers)
        start.idleUntil("the saved permission") { storedPermissions()[MarketingPermissionCategory.PERSONAL_OFFERS] == true }
        assertEquals(true, storedPermissions()[MarketingPermissionCategory.TIMETABLE_NEWS])
        assertEquals(false, storedPermissions()[MarketingPermissionCategory.MARKET_RESEARCH])
        // The user turns the switch off, then on: every box is cleared, then ticked, and saved.
        start.tap(R.id.infosAndOffersSwitch, offers)
        start.idleUntil("the cleared offers") { !switch.isChecked && storedPermissions().values.none { it == true } }
        start.tap(R.id.infosAndOffersSwitch, offers)
        start.idleUntil("the ticked offers") { switch.isChecked && storedPermissions().values.all { it == true } }
    }
}
