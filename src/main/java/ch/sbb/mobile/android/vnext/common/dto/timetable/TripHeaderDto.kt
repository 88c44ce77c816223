package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonClass

/**
 * Properties typed nullable may be absent or null in the JSON; every other one must appear with a
 * non-null value, or TripHeaderDtoJsonAdapter returns null instead of an instance.
 */
@JsonClass(generateAdapter = true)
data class TripHeaderDto(
  //Accessibility
  val accessibility: HeaderAccessibilityDto,
  //Origin text
  val origin: String,
  //Destination text
  val destination: String,
  //Date duration template, representing the date duration
  val dateDurationTemplate: String?,
  //Departure date
  val departureDate: String,
  //Departure time
  val departureDisplayTime: String,
  //Arrival time
  val arrivalDisplayTime: String,
  //List of most relevant rt types of the trip
  val mostRelevantRtTypes: List<RealtimeType>,
  //Walk time before trip
  val walkBeforeDisplayDuration: String?,
  //Walk time after trip
  val walkAfterDisplayDuration: String?,
  //Access mode of the trip
  val accessMode: AccessMode,
  //Hint indicating to see an alternative to the trip
  val alternativeConnectionFlap: HintDto?
)
