package com.cyletec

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

/** The Plan tab's ad slot shows the ad that the ad SDK (its stand-in) delivers for its placement, once consent is given. */
@RunWith(RobolectricTestRunner::class)
class AdPlaceholderTest {

    @Test
    fun thePlanTabShowsAnAd() {
        // The first start's consent, accepted, allows performance and targeting (the ads need both);
        // its ad slot, emptied before the consent, stays empty: the next start shows the ad.
        AppStart()
        val app = AppStart()
        val ads = app.screen<TimetableFragment>().requireView().findViewById<SbbAdsView>(R.id.adsView)
        app.idleUntil("the ad shown") { ads.findViewWithTag<View>(AdLoadRequest.TAG)?.isShown == true }
        // The placement of the timetable, by its ad unit.
        assertEquals(app.activity.getString(R.string.advertisement_id_debug), ads.findViewWithTag<TextView>(AdLoadRequest.TAG).text)
        assertTrue(ads.findViewById<View>(R.id.adsText).isShown)
    }
}
