/*
 * Converts TripHeaderDto to and from a JSON object with twelve keys, using six child adapters from
 * the given Moshi instance, several of them shared by more than one property. fromJson reads keys
 * in any order and skips unknown ones. It records each required value that is null or absent
 * through the JsonErrors helpers, and throws once, before calling the constructor, if anything was
 * recorded. The four nullable properties accept null or absence without error, and toJson writes
 * every key back in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripHeaderDtoJsonAdapter(
  moshi: Moshi
): JsonAdapter<TripHeaderDto>() {
  /**
   * Positions in this table are the numbers of the when branches in fromJson, so names may only be
   * reordered or inserted together with those branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
    "accessibility",
    "origin",
    "destination",
    "dateDurationTemplate",
    "departureDate",
    "departureDisplayTime",
    "arrivalDisplayTime",
    "mostRelevantRtTypes",
    "walkBeforeDisplayDuration",
    "walkAfterDisplayDuration",
    "accessMode",
    "alternativeConnectionFlap"
  )

  val headerAccessibilityDtoAdapter: JsonAdapter<HeaderAccessibilityDto> = moshi.adapter(HeaderAccessibilityDto::class.java, emptySet(), "accessibility")
  /**
   * One non-null String adapter serves origin, destination, departureDate and both display times;
   * the field name passed is only the one used for this lookup.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "origin")
  /**
   * Built from the same String class as stringAdapter but typed as nullable. It is shared by
   * dateDurationTemplate and both walk durations, whose null results are stored without complaint.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateDurationTemplate")
  /**
   * Types.newParameterizedType describes List<RealtimeType>, so Moshi supplies a list adapter that
   * converts each element with the RealtimeType adapter. An empty JSON array yields an empty,
   * non-null list that passes the checks.
   */
  val listOfRTAdapter: JsonAdapter<List<RealtimeType>> = moshi.adapter(Types.newParameterizedType(List::class.java, RealtimeType::class.java), emptySet(), "mostRelevantRtTypes")
  val enumAdapter: JsonAdapter<AccessMode> = moshi.adapter(AccessMode::class.java, emptySet(), "accessMode")
  val hintDtoAdapter: JsonAdapter<HintDto> = moshi.adapter(HintDto::class.java, emptySet(), "alternativeConnectionFlap")

  override fun fromJson(reader: JsonReader): TripHeaderDto? {
    var accessibility: HeaderAccessibilityDto? = null
    var origin: String? = null
    var destination: String? = null
    var dateDurationTemplate: String? = null
    var departureDate: String? = null
    var departureDisplayTime: String? = null
    var arrivalDisplayTime: String? = null
    var mostRelevantRtTypes: List<RealtimeType>? = null
    var walkBeforeDisplayDuration: String? = null
    var walkAfterDisplayDuration: String? = null
    var accessMode: AccessMode? = null
    var alternativeConnectionFlap: HintDto? = null
    var missingProperties = setOf<String>()
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var accessibilityWasNull = false
    var originWasNull = false
    var destinationWasNull = false
    var departureDateWasNull = false
    var departureDisplayTimeWasNull = false
    var arrivalDisplayTimeWasNull = false
    var mostRelevantRtTypesWasNull = false
    var accessModeWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        // On a null result the run block logs the error and evaluates to the current value of
        // accessibility. The assignment therefore keeps whatever an earlier duplicate key stored,
        // which is null on a first occurrence. The other required branches follow the same
        // pattern.
        0 ->
          accessibility = headerAccessibilityDtoAdapter.fromJson(reader) ?: run {
            missingProperties = JsonErrors.unexpectedNull("accessibility", "accessibility", reader, missingProperties)
            accessibilityWasNull = true
            accessibility
          }

        1 ->
          origin = stringAdapter.fromJson(reader) ?: run {
            missingProperties = JsonErrors.unexpectedNull("origin", "origin", reader, missingProperties)
            originWasNull = true
            origin
          }

        2 ->
           destination = stringAdapter.fromJson(reader) ?: run {
            missingProperties = JsonErrors.unexpectedNull("destination", "destination", reader, missingProperties)
            destinationWasNull = true
            destination
          }

        // Optional: the result, null included, is stored directly, so a later duplicate key wins
        // and no flag or error is involved.
        3 -> dateDurationTemplate = nullableStringAdapter.fromJson(reader)

        4 -> departureDate = stringAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("departureDate", "departureDate", reader, missingProperties)
          departureDateWasNull = true
          departureDate
        }

        5 -> departureDisplayTime = stringAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("departureDisplayTime", "departureDisplayTime", reader, missingProperties)
          departureDisplayTimeWasNull = true
          departureDisplayTime
        }

        6 -> arrivalDisplayTime = stringAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("arrivalDisplayTime", "arrivalDisplayTime", reader, missingProperties)
          arrivalDisplayTimeWasNull = true
          arrivalDisplayTime
        }

        // Only a JSON null counts as unexpected here; a list of any length, including zero, is
        // accepted.
        7 -> mostRelevantRtTypes = listOfRTAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("mostRelevantRtTypes", "mostRelevantRtTypes", reader, missingProperties)
          mostRelevantRtTypesWasNull = true
          mostRelevantRtTypes
        }

        8 -> walkBeforeDisplayDuration = nullableStringAdapter.fromJson(reader)

        9 -> walkAfterDisplayDuration = nullableStringAdapter.fromJson(reader)

        10 -> accessMode = enumAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("accessMode", "accessMode", reader, missingProperties)
          accessModeWasNull = true
          accessMode
        }

        // The child adapter's result is taken as is, so both a JSON null and an absent key leave
        // alternativeConnectionFlap null.
        11 -> alternativeConnectionFlap = hintDtoAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    //check missing validity
    if (!accessibilityWasNull && accessibility == null) missingProperties = JsonErrors.missingProperty("accessibility", "accessibility", reader, missingProperties)

    if (!originWasNull && origin == null) missingProperties = JsonErrors.missingProperty("origin", "origin", reader, missingProperties)

    if (!destinationWasNull && destination == null) missingProperties = JsonErrors.missingProperty("destination", "destination", reader, missingProperties)

    if (!departureDateWasNull && departureDate == null) missingProperties = JsonErrors.missingProperty("departureDate", "departureDate", reader, missingProperties)

    if (!departureDisplayTimeWasNull && departureDisplayTime == null) missingProperties = JsonErrors.missingProperty("departureDisplayTime", "departureDisplayTime", reader, missingProperties)

    if (!arrivalDisplayTimeWasNull && arrivalDisplayTime == null) missingProperties = JsonErrors.missingProperty("arrivalDisplayTime", "arrivalDisplayTime", reader, missingProperties)

    if (!mostRelevantRtTypesWasNull && mostRelevantRtTypes == null) missingProperties = JsonErrors.missingProperty("mostRelevantRtTypes", "mostRelevantRtTypes", reader, missingProperties)

    if (!accessModeWasNull && accessMode == null) missingProperties = JsonErrors.missingProperty("accessMode", "accessMode", reader, missingProperties)

    // throw an exception if something is missing
    if (missingProperties.isNotEmpty()) {
      throw JsonDataException(missingProperties.joinToString("\n"))
      return null
    }

    // Reached only with an empty error set. The !! casts depend on every null required local
    // having added an entry above, and the four optional values pass through unchecked.
    return TripHeaderDto(
      accessibility!!,
      origin!!,
      destination!!,
      dateDurationTemplate,
      departureDate!!,
      departureDisplayTime!!,
      arrivalDisplayTime!!,
      mostRelevantRtTypes!!,
      walkBeforeDisplayDuration,
      walkAfterDisplayDuration,
      accessMode!!,
      alternativeConnectionFlap
    )
  }

  /**
   * Writes all twelve keys in declaration order with no skipping of nulls, so optional properties
   * that are null are handed to their adapters as null. A null TripHeaderDto is rejected before
   * anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: TripHeaderDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()

    writer.name("accessibility")
    headerAccessibilityDtoAdapter.toJson(writer, value_.accessibility)

    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)

    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)

    writer.name("dateDurationTemplate")
    nullableStringAdapter.toJson(writer, value_.dateDurationTemplate)

    writer.name("departureDate")
    stringAdapter.toJson(writer, value_.departureDate)

    writer.name("departureDisplayTime")
    stringAdapter.toJson(writer, value_.departureDisplayTime)

    writer.name("arrivalDisplayTime")
    stringAdapter.toJson(writer, value_.arrivalDisplayTime)

    writer.name("mostRelevantRtTypes")
    listOfRTAdapter.toJson(writer, value_.mostRelevantRtTypes)

    writer.name("walkBeforeDisplayDuration")
    nullableStringAdapter.toJson(writer, value_.walkBeforeDisplayDuration)

    writer.name("walkAfterDisplayDuration")
    nullableStringAdapter.toJson(writer, value_.walkAfterDisplayDuration)

    writer.name("accessMode")
    enumAdapter.toJson(writer, value_.accessMode)

    // hintDtoAdapter also receives the null case here, since alternativeConnectionFlap is nullable
    // and is written unconditionally.
    writer.name("alternativeConnectionFlap")
    hintDtoAdapter.toJson(writer, value_.alternativeConnectionFlap)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripHeaderDto)"
}
