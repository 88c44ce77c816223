/*
 * Carries an accessibility icon and legend text; the JSON key icon feeds filter, which is
 * NO_INFORMATION when that key is absent.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.AccessibilityIcon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessibilityDto(
    @Json(name = "icon")
    val filter: AccessibilityIcon = AccessibilityIcon.NO_INFORMATION,
    val legende: String?
)
