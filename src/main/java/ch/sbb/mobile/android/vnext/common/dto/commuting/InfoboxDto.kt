package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import com.squareup.moshi.JsonClass

/**
 * Infobox data
 */
@JsonClass(generateAdapter = true)
data class InfoboxDto(
    // The infobox message text
    val message: String,
    // The infobox icon
    val icon: InfoboxIcon?,
    // Whether the infobox has details
    val hasDetails: Boolean,
)
