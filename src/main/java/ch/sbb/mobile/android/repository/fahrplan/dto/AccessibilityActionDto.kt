/*
 * Holds one accessibility action: an optional type, description and action.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

class AccessibilityActionDto(
    val type: String? = null,
    val description: String? = null,
    val action: String? = null,
)
