/*
 * Open base request that holds the trip reference, travel class, travelers and optional promo
 * code, and that subclasses extend with an offer.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

open class ReisendeVerbindungDto {
    var trip: VerbindungReferenzDto? = null
    var travelClass: String? = null
    var travelers: TravelersDto? = null
    var promoCode: String? = null
}
