/*
 * Describes one realtime message with texts, optional links, a sort order and an icon flag; every
 * field has a default, allowing no-argument construction.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class RealtimeMeldungDto(
    val type: String? = null,
    val summaryText: String? = null,
    val title: String? = null,
    val text: String? = null,
    val descriptionAccessibility: String? = null,
    val sortOrder: Int = 0,
    val urls: List<RealtimeInfoLinkDto>? = null,
    val displayIcon: Boolean = false
)
