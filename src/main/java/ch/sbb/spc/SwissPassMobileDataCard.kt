package ch.sbb.spc

import com.cyletec.AlternateNames

/**
 * Alternate names differ from property names here: sNumber takes ausweisId, date takes
 * ausstellungsDatum.
 */
data class SwissPassMobileDataCard(
    @AlternateNames("ausweisId")
    val sNumber: String,
    @AlternateNames("ausstellungsDatum")
    val date: Int
)
