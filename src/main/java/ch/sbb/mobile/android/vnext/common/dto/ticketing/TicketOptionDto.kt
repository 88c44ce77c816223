/*
 * Holds one ticket option and its variants for JSON mapping. findVariant scans the list in order
 * and returns the first variant whose matchingKey equals matchingId, or null when none matches.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketOptionDto(val matchingKey: String, val title: String, val subtitleLines: List<String>, val variants: List<TicketVariantDto>, val variantSelectionDescription: String? = null, val preselected: String? = null, val fareNetworkEditingOption: TicketFareNetworkEditingOption) {
    fun findVariant(matchingId: String?): TicketVariantDto? {
        return variants.firstOrNull {
            it.matchingKey == matchingId
        }
    }
}
