package ch.sbb.mobile.android.vnext.ticketing.common.models

import org.junit.Assert.assertEquals
import org.junit.Test

class TravelCardMappingTest {

    @Test
    fun travelCardFromTheBackendDecidesTheDiscountShown() {
        val ga = BackendAboType.fromString("ga")
        assertEquals(AboType.GA_ERSTE, AboType.fromBackend(ga, TravelClass.fromString("FIRST_CLASS")))
        assertEquals(AboType.GA_ZWEITE, AboType.fromBackend(ga, TravelClass.fromString("SECOND_CLASS")))
        assertEquals(AboType.HALBTAX, AboType.fromBackend(BackendAboType.fromString("HTA"), TravelClass.SECOND))
        assertEquals(AboType.KEINS, AboType.fromBackend(BackendAboType.fromString("REGIONAL_TRAVELCARD"), TravelClass.FIRST))
        assertEquals(AboType.KEINS, AboType.fromBackend(ga, null))
    }

    @Test
    fun oldClassNamesStillMeanFirstAndUnknownValuesFallBack() {
        assertEquals(listOf(TravelClass.FIRST, TravelClass.FIRST, TravelClass.SECOND, TravelClass.SECOND),
            listOf("1", "ERSTE", "erste", null).map { TravelClass.fromString(it) })
        assertEquals(TravelClass.FIRST, TravelClass.fromString(TravelClass.FIRST.toString()))

        assertEquals(null, BackendAboType.fromString("SEASON"))
        assertEquals(SwissPassAboType.GLOBAL, SwissPassAboType.fromBackend(BackendAboType.HALBTAX))
        assertEquals(SwissPassAboType.GENERIC, SwissPassAboType.fromBackend(BackendAboType.GENERIC))
        assertEquals(SwissPassAboType.VERBUND, SwissPassAboType.fromBackend(null))

        assertEquals(Fare.FULL, Fare.fromString("full"))
        assertEquals(Fare.HALF, Fare.fromString(null))
    }
}
