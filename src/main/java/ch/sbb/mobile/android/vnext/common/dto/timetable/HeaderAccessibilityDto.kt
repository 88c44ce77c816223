package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Both fields must be present and non-null in JSON.
 */
@co4(generateAdapter = true)
public data class HeaderAccessibilityDto(
  val title: String,
  val content: String
)
