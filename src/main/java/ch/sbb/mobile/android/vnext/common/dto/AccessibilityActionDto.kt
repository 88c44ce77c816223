/*
 * Holds one accessibility action read from JSON; every field is nullable, so absent keys become
 * null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.AccessibilityActionType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessibilityActionDto(
    val type: AccessibilityActionType?,
    val description: String?,
    val action: String?
)
