package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonClass

/**
 * Represents real time info for generic purpose
 *
 * @property rtType Type of real time information this model refers to.
 * @property displayName The displayName name to display.
 */
@JsonClass(generateAdapter = true)
data class RtInfoDto(
    val rtType: RealtimeType,
    val displayName: String?
) {
    /**
     * This is computed from rtType on each read. It is declared in the body, so it is neither
     * serialized nor part of equals.
     */
    val cancelled: Boolean
        get() = rtType == RealtimeType.CANCELLED
}
