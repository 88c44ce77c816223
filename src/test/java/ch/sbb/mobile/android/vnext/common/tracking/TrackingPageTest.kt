package ch.sbb.mobile.android.vnext.common.tracking

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingPageTest {

    @Test
    fun datePickerTouchIsReportedUnderTimetableAfterParcelling() {
        val page = roundTrip(TouchFahrplan.departure)

        assertEquals(TrackingPage::class.java, page.javaClass)
        assertEquals(
            listOf("Standard_Fahrplan", "Abfahrt", "Standard_Fahrplan", "Date_Time_Picker", ""),
            listOf(page.getPage(), page.getName(), page.getChapter(), page.getSubChapter(), page.getSubSubChapter())
        )
        assertEquals(TrackingPage.PageType.TOUCH, page.getType())
    }

    @Test
    fun purchaseErrorsKeepTheirKindAndMessageAcrossProcesses() {
        val network = roundTrip(ErrorTrackingPage(true, "timeout"))
        assertEquals(ErrorTrackingPage::class.java, network.javaClass)
        assertEquals(listOf("ERROR", "Kauf Fehler", "Netzwerk", "timeout"),
            listOf(network.getPage(), network.getChapter(), network.getSubChapter(), network.getSubSubChapter()))
        assertEquals(TrackingPage.PageType.ERROR, network.getType())

        assertEquals("Intern", roundTrip(ErrorTrackingPage(false, "500")).getSubChapter())
    }

    @Test
    fun onboardingPagesCountFromOneAndThirdPartyEntriesNameTheirCampaign() {
        val first: TrackingPage = ViewTrackingPage.ViewOnboardingPage(0)
        val third: TrackingPage = ViewTrackingPage.ViewOnboardingPage(2)
        assertEquals("Rundgang_1", first.getName())
        assertEquals("Rundgang_3", third.getPage())

        val entry = ViewTrackingPage.createFromThirdPartyApp("summer", "agency")
        assertEquals(listOf("Einsprung aus Dritt-App mit AppId", "summer", "agency"),
            listOf(entry.getName(), entry.getChapter(), entry.getSubChapter()))
    }

    private fun roundTrip(page: TrackingPage): TrackingPage {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(page, 0)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return parcel.readParcelable<Parcelable>(TrackingPage::class.java.classLoader) as TrackingPage
        } finally {
            parcel.recycle()
        }
    }
}
