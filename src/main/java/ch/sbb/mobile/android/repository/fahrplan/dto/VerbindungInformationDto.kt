/*
 * Holds a connection search result: connections, operating days, departure and arrival points,
 * legends and paging urls. Every field defaults to empty or null when absent.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class VerbindungInformationDto(
    val legendOccupancyItems: List<LegendItemDto> = emptyList(),
    val legendItems: List<LegendItemDto> = emptyList(),
    val legendBfrItems: List<AccessibilityLegendItemDto> = emptyList(),
    val verkehrstage: List<DaysOfOperationDto> = emptyList(),
    val verbindungen: List<VerbindungDto> = emptyList(),
    val abfahrt: StandortDto? = null,
    val ankunft: StandortDto? = null,
    val earlierUrl: String? = null,
    val laterUrl: String? = null,
    val warning: String? = null,
    val legende: List<LegendItemDto> = emptyList(),
)
