/*
 * Describes one option of a parking facility: a required name plus an optional icon and duration
 * text.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAccessParkingFacilityOptionDto(
    val name: String,
    val icon: IconLibShopAndServices?,
    val duration: String?
)
