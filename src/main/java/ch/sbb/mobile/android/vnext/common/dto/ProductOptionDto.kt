/*
 * Groups the offers of one product option, with an empty offer list and preferredOption false when
 * these are not supplied.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.uicomponents.model.TravelMode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOptionDto(
    val mainLine: String?,
    val subLine: String?,
    val offers: List<ProductOfferDto> = listOf(),
    val preferredOption: Boolean = false,
) {
    /**
     * Keeps the offers whose trip type maps to the given mode or to UNKNOWN, in their original
     * order, and passes each one through deepCopy. mainLine, subLine and preferredOption are left
     * unchanged.
     */
    fun filterByTravelMode(cacheTravelMode: TravelMode): ProductOptionDto {
        return copy(
            offers =
                offers
                    .filter { offerDto ->
                        val travelMode = TravelMode.fromTripType(offerDto.tripType)
                        travelMode == cacheTravelMode ||
                            travelMode == TravelMode.UNKNOWN
                    }
                    .map { it.deepCopy() },
        )
    }
}
