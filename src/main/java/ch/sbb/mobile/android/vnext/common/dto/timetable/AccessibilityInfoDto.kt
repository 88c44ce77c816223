package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.co4

/**
 * Accessibility info about a mean of transport.
 */
@co4(generateAdapter = true)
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
