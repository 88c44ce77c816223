/*
 * Groups a trip request with its product groups, the selected offer id and an optional
 * second-position warning.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class ReisendeVerbindungAngeboteDto {
    var secondPositionWarning: String? = null
    var trip: ReisendeVerbindungDto? = null
    var selectedOfferId: String? = null
    var productGroups: List<ArtikelGruppeDto> = listOf()
}
