package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView
import com.google.android.material.button.MaterialButton
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory

/**
 * Screens that open from the start through the tab bar and their segments: the touch timetable
 * with its location tile, the commute list with its illustration, and the EasyRide onboarding's
 * terms with their offers switch, the tickets tab's SwissPass login button.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensFromStartTest {

    @get:Rule
    val backend = StandInBackend()

    /** Decoding answers a bitmap for anything again, as the other tests expect. */
    @After
    fun decodeAnyImage() = ShadowBitmapFactory.setAllowInvalidImageData(true)

    private fun descendants(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { descendants(it) } ?: emptySequence())

    /** Taps the segment [index] of the segmented tabs of [screen] (the tabs under its toolbar). */
    private fun AppStart.segment(screen: View, index: Int) {
        tap(descendants(screen).filterIsInstance<TabLayout>().first().getTabAt(index)!!.view)
    }

    @Test
    fun touchTimetablePlacesItsLocationTile() {
        val app = AppStart()
        app.segment(app.screen<SearchTags>().requireView(), 1)
        app.screen<TouchfahrplanFragment>()
        lateinit var tile: LocationTileView
        app.idleUntil("the location tile laid out") {
            app.fragments().filterIsInstance<TouchfahrplanFragment>().flatMap { descendants(it.requireView()).toList() }
                .filterIsInstance<LocationTileView>().firstOrNull { it.isLaidOut }?.also { tile = it } != null
        }
        // After its first layout the tile shows its icon unless its label takes more than one line.
        val icon = descendants(tile).filterIsInstance<ImageView>().first()
        val label = descendants(tile).filterIsInstance<TextView>().first()
        assertEquals(if (label.lineCount > 1) View.GONE else View.VISIBLE, icon.visibility)
    }

    @Test
    fun commuteSegmentShowsItsIllustration() {
        // Decoding answers null for what is no image, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val app = AppStart()
        app.tap(R.id.tabTrips)
        app.segment(app.screen<TripsRootFragment>().requireView(), 1)
        val list = app.screen<CommuteListFragment>()
        val illustrated = list.requireView() as IllusConstraintLayout
        assertTrue(list.requireView().findViewById<View>(R.id.addCommuteButton).isShown)
        app.idleUntil("the illustration loaded") { illustrated.illuLoader?.isCompleted == true }
        assertFalse("the illustration failed to load", illustrated.illuLoader!!.isCancelled)
    }

    @Test
    fun easyRideOnboardingOpensTheTermsWithTheOffers() {
        val app = AppStart()
        app.tap(R.id.tabEasyride)
        app.tap(R.id.onboardingButton, app.screen<EasyRideFragment>().requireView())
        val terms = app.screen<EasyRideOnboardingAgbFragment>()
        val offers = terms.requireView().findViewById<InfosAndOffersView>(R.id.infosAndOffers)
        app.idleUntil("the offers shown") { offers.viewState is ContentState }
        assertTrue(offers.isShown)
    }

    @Test
    fun ticketsTabOffersTheSwissPassLogin() {
        val app = AppStart()
        app.tap(R.id.tabTickets)
        val header = app.screen<ValidTicketListFragment>().requireView().findViewById<SwissPassHeaderView>(R.id.header)
        app.idleUntil("the logged-out SwissPass card") { header.viewState == SwissPassViewState.LoggedOut }
        // The card's button asks a logged-out user to sign in, and its tap goes to the login.
        val login = header.findViewById<MaterialButton>(R.id.setupButton)
        assertEquals(app.activity.getString(R.string.easyride_onboarding_sign_in_button_title), login.text.toString())
        app.tap(SwissPassBrowser.loginButton(app, header))
    }
}
