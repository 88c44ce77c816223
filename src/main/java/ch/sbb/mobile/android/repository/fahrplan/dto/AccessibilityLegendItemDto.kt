/*
 * Holds one accessibility legend entry with an optional code and description; its actions default
 * to an empty list.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class AccessibilityLegendItemDto(
    val code: String? = null,
    val description: String? = null,
    val actions: List<AccessibilityActionDto> = emptyList(),
)
