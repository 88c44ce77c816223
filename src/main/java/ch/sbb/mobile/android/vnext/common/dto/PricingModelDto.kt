/*
 * Holds a pricing model parsed from JSON by a Moshi-generated adapter and converts it into a
 * ParkingRate.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.ParkingRate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricingModelDto(
    val description: String,
    val currency: String,
    val priceInformation: String?,
) {
    /**
     * Passes the three fields by position, so their order must match ParkingRate's constructor
     * parameters.
     */
    fun toPricingModel(): ParkingRate = ParkingRate(
        description,
        currency,
        priceInformation,
    )
}
