/*
 * Wraps a nullable list of per-trip prices; equality is identity-based.
 */
package ch.sbb.mobile.android.repository.ticketing.preis.dto

class VerbindungenPreiseDto(
    val tripPrices: List<VerbindungPreisInfoDto>?
)
