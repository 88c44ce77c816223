/*
 * Holds one timetable result: the connections, optional departure and arrival locations, URLs for
 * earlier and later results, an optional warning and several legend lists.
 */
package ch.sbb.mobile.android.vnext.timetable.models

data class VerbindungInformationModel(
  val legendOccupancyItems: List<LegendItemModel>,
  val legendItems: List<LegendItemModel>,
  val legendAccessibilityItems: List<AccessibilityLegendItemModel>,
  val daysOfOperation: List<DaysOfOperationModel>,
  val connections: List<VerbindungModel>,
  val departure: StandortModel?,
  val arrival: StandortModel?,
  val earlierUrl: String?,
  val laterUrl: String?,
  val warning: String?,
  val legend: List<LegendItemModel>
)
