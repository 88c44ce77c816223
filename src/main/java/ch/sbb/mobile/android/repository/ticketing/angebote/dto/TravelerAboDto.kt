/*
 * Describes a traveler's subscription: its type, name, class, fare network, zones or all-zones
 * flag, validity bounds, and whether easy ride is allowed.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class TravelerAboDto {
    var type: String? = null
    var name: String? = null
    var aboClass: String? = null
    var fareNetwork: FareNetworkDto? = null
    var zones: List<String>? = null
    var subline: String? = null
    var allZones: Boolean? = null
    var validFrom: String? = null
    var validUntil: String? = null
    var easyRideAllowed = false
}
