/*
 * Wraps the list of fare networks, which is empty by default.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

class FareNetworksDto {
    val fareNetworks: List<FareNetworkDto> = listOf()
}
