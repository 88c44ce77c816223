/*
 * Extends the fixed-price traveler request with an offer and marks it as RefreshDtoI.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class ReisendeFixpreisAktualisierenDto : ReisendeFixpreisDto(),
    RefreshDtoI {
    var offer: ArtikelAngebotDto? = null
}
