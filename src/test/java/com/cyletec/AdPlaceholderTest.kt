package com.cyletec

import android.content.Context
import android.view.View
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView
import ch.sbb.mobile.android.vnext.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Plan tab's ad slot shows the ad that the ad SDK (its stand-in) delivers for its placement, once consent is given. */
@RunWith(RobolectricTestRunner::class)
class AdPlaceholderTest {

    @Test
    fun thePlanTabShowsAnAd() {
        // The user allowed performance and targeting (the ads need both).
        RuntimeEnvironment.getApplication().getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("KEY_PERFORMANCE_CONSENT_GIVEN", true).putBoolean("KEY_TARGETING_CONSENT_GIVEN", true).commit()
        val app = AppStart()
        val ads = app.screen<TimetableFragment>().requireView().findViewById<SbbAdsView>(R.id.adsView)
        app.idleUntil("the ad shown") { ads.findViewWithTag<View>(AdLoadRequest.TAG)?.isShown == true }
        // The placement of the timetable, by its ad unit.
        assertEquals(app.activity.getString(R.string.advertisement_id_debug), ads.findViewWithTag<TextView>(AdLoadRequest.TAG).text)
        assertTrue(ads.findViewById<View>(R.id.adsText).isShown)
    }
}
