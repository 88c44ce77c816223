/*
 * Extends the connection traveler request with an offer and marks it as RefreshDtoI.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class ReisendeVerbindungAktualisierenDto : ReisendeVerbindungDto(), RefreshDtoI {
    var offer: ArtikelAngebotDto? = null
}
