package ch.datatrans.payment

import org.junit.Assert.assertEquals
import org.junit.Test

class CreditCardDateModelTest {

    @Test
    fun expiryIsAcceptedOnlyAsFourDigitYearAndMonth() {
        val verdicts = listOf("2708", "9912", "2501", "2713", "2700", "2408", "270", "27081", "ab08", "").associateWith {
            CreditCardDateModel().apply { date = it }.isExpiryValid()
        }
        assertEquals(
            mapOf("2708" to true, "9912" to true, "2501" to true, "2713" to false, "2700" to false, "2408" to false,
                "270" to false, "27081" to false, "ab08" to false, "" to false),
            verdicts
        )
    }
}
