/*
 * One ticket product read by ProductDtoJsonAdapter: a numeric id, a title, an optional icon key
 * and a default traveler type.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.TravelerType
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ProductDto(
    val id: Int,
    val title: String,
    val iconIdentifier: String?,
    val defaultTravelerType: TravelerType,
)
