package com.zalririx.sdk.api.domains.pass.swisspass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.pass.zone.ZoneId
import com.zalririx.sdk.api.domains.user.ClassLevel

/**
 * A travelcard held on a SwissPass. The display values are the texts to show for the validity.
 */
interface SwissPassTravelcard {
    val id: String
    val tariffId: TariffId
    val classLevel: ClassLevel
    val displayValidityStart: String
    val displayValidityEnd: String
    val validFrom: Instant
    val validUntil: Instant

    interface Unknown : SwissPassTravelcard

    interface Tariff : SwissPassTravelcard

    interface HalfFare : SwissPassTravelcard

    interface Zones : SwissPassTravelcard {
        val zones: List<ZoneId>
    }
}
