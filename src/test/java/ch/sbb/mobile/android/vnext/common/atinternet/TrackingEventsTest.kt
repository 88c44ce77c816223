package ch.sbb.mobile.android.vnext.common.atinternet

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.clicks.SearchResultClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingEventsTest {

    @Test
    fun searchResultClickKeepsKeywordAndRankThroughABundle() {
        val bundle = Bundle()
        bundle.putParcelable("click", SearchResultClick("bern", "Bern Bahnhof", 3, "STATION"))
        val click = roundTrip(bundle).getParcelable("click", TrackingClick::class.java)!!

        assertEquals("Suchresultat", click.name)
        assertEquals("internal_search_result.click", click.eventName)
        assertEquals("Fahrplansuche Karte Resultate", click.screen.pageName)
        assertEquals(
            mapOf("ise_keyword" to "bern", "ise_clicked_keyword" to "Bern Bahnhof", "component_variant" to "STATION"),
            click.details
        )
        assertEquals(mapOf("ise_page" to 1, "ise_click_rank" to 3), click.properties)
        assertNull(click.attributes)
    }

    private fun roundTrip(bundle: Bundle): Bundle {
        val parcel = android.os.Parcel.obtain()
        try {
            bundle.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = TrackingClick::class.java.classLoader }
        } finally {
            parcel.recycle()
        }
    }
}
