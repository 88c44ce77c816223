package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model

import android.os.Parcel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing.PriceSegment
import com.cyletec.ParkingFeeCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingFacilityPricingTest {

    private fun pricing(min: Int, max: Int, viable: Int, vararg segments: PriceSegment) =
        ParkingFacilityPricing(min, max, 2000, 15, viable, segments.toList())

    @Test
    fun freeFirstSegmentSetsTheShortestStayAndTheChoicesStepByIncrement() {
        val pricing = pricing(10, 180, 30, PriceSegment(0, 0), PriceSegment(50, 200), PriceSegment(120, 400))

        assertEquals(50, pricing.getEffectiveMinimumDuration())
        assertEquals(listOf(60, 90, 120, 150, 180), pricing.selectableDurations)
        assertNull(pricing.longDurationOptions)

        val parcel = Parcel.obtain()
        pricing.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(pricing, ParkingFacilityPricing.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun paidFirstSegmentOrASingleFreeOneKeepsTheMinimum() {
        assertEquals(listOf(30, 60), pricing(10, 60, 30, PriceSegment(0, 100), PriceSegment(50, 200)).selectableDurations)
        assertEquals(10, pricing(10, 60, 30, PriceSegment(0, 0)).getEffectiveMinimumDuration())
    }

    @Test
    fun minimumAboveTheMaximumIsCappedAtTheMaximum() {
        assertEquals(listOf(100), pricing(200, 100, 60).selectableDurations)
    }

    @Test
    fun aPricingWithoutPriceSegmentsCostsNothing() {
        assertEquals(0, ParkingFeeCalculator.computeParkingFee(60, pricing(0, 180, 60)))
    }

    @Test
    fun staysBeyondADayComeAsHalfDayOptions() {
        val pricing = pricing(0, 3000, 360)

        assertEquals(listOf(0, 360, 720, 1080, 1440), pricing.selectableDurations)
        assertEquals(listOf(1440, 2160, 2880), pricing.longDurationOptions)
        assertNull(pricing(0, 1440, 360).longDurationOptions)
    }
}
