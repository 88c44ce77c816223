/*
 * Carries an infobox message, an optional icon and a details flag, and maps them to a
 * RealTimeMessage.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.IconType
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoboxDto(
    val message: String,
    val icon: IconType?,
    val hasDetails: Boolean = false
) {
    /**
     * Example: hasDetails false gives (icon?.resName, null, message, null, null, true, empty
     * list); true also puts message in the second and fourth slots.
     */
    fun toRealTimeMessage(): RealTimeMessage {
        return RealTimeMessage(
            icon?.resName,
            if (hasDetails) message else null,
            message,
            if (hasDetails) message else null,
            null,
            true,
            emptyList()
        )
    }
}
