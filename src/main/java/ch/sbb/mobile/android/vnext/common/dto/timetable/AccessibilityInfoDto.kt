package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonClass

/**
 * Accessibility info about a mean of transport.
 */
@JsonClass(generateAdapter = true)
data class AccessibilityInfoDto(
    /**
     * The icon for the accessibility info.
     */
    val accessibilityIcon: IconLibAttribute?,
    /**
     * The textual label for the accessibility info.
     */
    val localizedLabel: String,
)
