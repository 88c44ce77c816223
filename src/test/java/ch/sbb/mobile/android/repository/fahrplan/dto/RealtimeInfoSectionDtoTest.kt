package ch.sbb.mobile.android.repository.fahrplan.dto

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealtimeInfoSectionDtoTest {

    @Test
    fun sectionWithOnlyADelaySurvivesParcel() {
        val section = RealtimeInfoSectionDto()
        section.setAbfahrtDelay("+3")
        section.setAnkunftIstZeit("08:12")

        val parcel = Parcel.obtain()
        section.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = RealtimeInfoSectionDto.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("+3", read.abfahrtDelay)
        assertEquals("08:12", read.ankunftIstZeit)
        assertFalse(read.isAbfahrtCancellation || read.isAbfahrtPlatformChange)
        assertFalse(read.isAnkunftCancellation || read.isAnkunftPlatformChange)
    }
}
