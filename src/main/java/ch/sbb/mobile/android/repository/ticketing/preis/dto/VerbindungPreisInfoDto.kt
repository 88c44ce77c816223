/*
 * Same price fields as PreisInfoDto plus a trip id, but not Parcelable.
 */
package ch.sbb.mobile.android.repository.ticketing.preis.dto

import java.math.BigDecimal

data class VerbindungPreisInfoDto(
    val tripId: String?,
    val price: BigDecimal?,
    val superSaver: Boolean?,
    val infoTitle: String?,
    val infoDescription: String?
)
