/*
 * Extends the stop-based traveler request with an offer and marks it as RefreshDtoI.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class ReisendeHaltestelleAktualisierenDto : ReisendeHaltestelleDto(),
    RefreshDtoI {
    var offer: ArtikelAngebotDto? = null
}
