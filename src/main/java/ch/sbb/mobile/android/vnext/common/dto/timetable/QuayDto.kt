package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

/**
 * Quay with changes information.
 *
 *@property name The quay name as "bahnsteig", "Steig" e.g. the name to display.
 *@property changed True in case quay was changed.
 */
@JsonClass(generateAdapter = true)
data class QuayDto(
    val name: String,
    val changed: Boolean
)
