package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonClass

/**
 * Represents a complete set of real time action strings.
 *
 * @property rtType Type of real time information this model refers to.
 * @property summary The action information summary text.
 * @property dialogTitle The title of the dialog.
 * @property dialogDetail The detail text of the dialog.
 */
@JsonClass(generateAdapter = true)
data class RtActionInfoDto(
    val rtType: RealtimeType,
    val summary: String,
    val dialogTitle: String?,
    val dialogDetail: ActionTextDto?
)
