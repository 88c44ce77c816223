/*
 * Converts M20240318TripSummaryPre to and from JSON with Moshi's streaming API. Nested values such
 * as the departure and arrival anchors and the duration are handed to adapters looked up from the
 * Moshi instance. fromJson reads keys in any order, skips unknown ones, and collects errors for
 * nulls and missing fields so that it can throw them together. serviceAttributes is the only
 * property with a default: a bit mask records whether its key was read, and the constructor call
 * chosen at the end falls back to an empty list when it was not. toJson writes all nine properties
 * in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Duration
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class M20240318TripSummaryPreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<M20240318TripSummaryPre>() {
  /**
   * The branch numbers in fromJson are the positions of these names. Reordering the list without
   * renumbering the branches would route each value to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceAttributes", "duration",
      "occupancyFirstClassMax", "occupancySecondClassMax", "departureAnchor", "arrivalAnchor",
      "mostRelevantRtType", "accessibilityLevel", "accessibilityTextTemplate")

  /**
   * The element type comes from Types.newParameterizedType, so Moshi resolves an adapter for
   * List<String> and not for an untyped List.
   */
  private val serviceAttributesAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "serviceAttributes")

  private val durationAdapter: JsonAdapter<M20240318Duration?> = moshi.adapter<M20240318Duration?>(M20240318Duration::class.java, emptySet(),
      "duration")

  /**
   * This one adapter is shared by the three required string properties: occupancyFirstClassMax,
   * occupancySecondClassMax and accessibilityTextTemplate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
    String::class.java, emptySet(), "occupancyFirstClassMax")

  /**
   * A null returned by either anchor delegate is reported as unexpectedNull in fromJson, so both
   * anchors are required.
   */
  private val departureAnchorAdapter: JsonAdapter<M20240318TripSummaryDepartureAnchorPre> =
      moshi.adapter<M20240318TripSummaryDepartureAnchorPre>(M20240318TripSummaryDepartureAnchorPre::class.java,
      emptySet(), "departureAnchor")

  private val arrivalAnchorAdapter: JsonAdapter<M20240318TripSummaryArrivalAnchorPre> =
      moshi.adapter<M20240318TripSummaryArrivalAnchorPre>(M20240318TripSummaryArrivalAnchorPre::class.java,
      emptySet(), "arrivalAnchor")

  /**
   * This adapter also serves accessibilityLevel. Because it is typed String?, a null for either
   * property reaches the model without an error.
   */
  private val rtTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "mostRelevantRtType")

  override fun fromJson(reader: JsonReader): M20240318TripSummaryPre? {
    // Bit 0 stays set while serviceAttributes has not been read and falls back to its default
    var mask0 = -1
    var serviceAttributes: List<String>? = null
    var duration: M20240318Duration? = null
    var occupancyFirstClassMax: String? = null
      // These flags are raised only when a required key held a JSON null, so the missing-property
      // pass does not report that field a second time.
      var occupancyFirstClassMaxIsSet = false
    var occupancySecondClassMax: String? = null
      var occupancySecondClassMaxIsSet = false
    var departureAnchor: M20240318TripSummaryDepartureAnchorPre? = null
      var departureAnchorIsSet = false
    var arrivalAnchor: M20240318TripSummaryArrivalAnchorPre? = null
      var arrivalAnchorIsSet = false
    var mostRelevantRtType: String? = null
    var accessibilityLevel: String? = null
    var accessibilityTextTemplate: String? = null
      var accessibilityTextTemplateIsSet = false
    // Errors accumulate here so that one exception can report every problem in the object.
    var _errors = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val serviceAttributesValue = serviceAttributesAdapter.fromJson(reader)
          // A JSON null is an error here, not a fallback to the default. The bit is still cleared
          // below, but the recorded error ensures an exception is thrown before any construction.
          if (serviceAttributesValue == null) {
            _errors =
            JsonErrors.unexpectedNull("serviceAttributes", "serviceAttributes", reader, _errors)
          } else {
            serviceAttributes = serviceAttributesValue
          }
          // 0xfffffffe.toInt() is -2, which has every bit set except bit 0. ANDing with it marks
          // serviceAttributes as read, and a repeated key leaves the mask at -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // duration, mostRelevantRtType and accessibilityLevel treat a JSON null and an absent key
        // alike, and neither adds an error.
        1 -> duration = durationAdapter.fromJson(reader)
        2 -> {
          val occupancyFirstClassMaxValue = stringAdapter.fromJson(reader)
          if (occupancyFirstClassMaxValue == null) {
            _errors =
            JsonErrors.unexpectedNull("occupancyFirstClassMax", "occupancyFirstClassMax", reader, _errors)
            occupancyFirstClassMaxIsSet = true
            continue
          }
          occupancyFirstClassMax = occupancyFirstClassMaxValue
        }
        3 -> {
          val occupancySecondClassMaxValue = stringAdapter.fromJson(reader)
          if (occupancySecondClassMaxValue == null) {
            _errors =
            JsonErrors.unexpectedNull("occupancySecondClassMax", "occupancySecondClassMax", reader, _errors)
            occupancySecondClassMaxIsSet = true
            continue
          }
          occupancySecondClassMax = occupancySecondClassMaxValue
        }
        4 -> {
          val departureAnchorValue = departureAnchorAdapter.fromJson(reader)
          if (departureAnchorValue == null) {
            _errors =
            JsonErrors.unexpectedNull("departureAnchor", "departureAnchor", reader, _errors)
            departureAnchorIsSet = true
            continue
          }
          departureAnchor = departureAnchorValue
        }
        5 -> {
          val arrivalAnchorValue = arrivalAnchorAdapter.fromJson(reader)
          if (arrivalAnchorValue == null) {
            _errors =
            JsonErrors.unexpectedNull("arrivalAnchor", "arrivalAnchor", reader, _errors)
            arrivalAnchorIsSet = true
            continue
          }
          arrivalAnchor = arrivalAnchorValue
        }
        6 -> mostRelevantRtType = rtTypeAdapter.fromJson(reader)
        7 -> accessibilityLevel = rtTypeAdapter.fromJson(reader)
        8 -> {
          val accessibilityTextTemplateValue = stringAdapter.fromJson(reader)
          if (accessibilityTextTemplateValue == null) {
            _errors =
            JsonErrors.unexpectedNull("accessibilityTextTemplate", "accessibilityTextTemplate", reader, _errors)
            accessibilityTextTemplateIsSet = true
            continue
          }
          accessibilityTextTemplate = accessibilityTextTemplateValue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's entire value, including any nested structure, so
          // parsing continues at the next key.
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the missing-property checks, which only make sense once
    // every key has been seen.
    reader.endObject()
    // A required field is missing when its value is still null and no null branch flagged it,
    // which means its key never appeared.
    if (!occupancyFirstClassMaxIsSet && occupancyFirstClassMax == null) {
      _errors = JsonErrors.missingProperty("occupancyFirstClassMax", "occupancyFirstClassMax", reader, _errors)
    }
    if (!occupancySecondClassMaxIsSet && occupancySecondClassMax == null) {
      _errors = JsonErrors.missingProperty("occupancySecondClassMax", "occupancySecondClassMax", reader, _errors)
    }
    if (!departureAnchorIsSet && departureAnchor == null) {
      _errors = JsonErrors.missingProperty("departureAnchor", "departureAnchor", reader, _errors)
    }
    if (!arrivalAnchorIsSet && arrivalAnchor == null) {
      _errors = JsonErrors.missingProperty("arrivalAnchor", "arrivalAnchor", reader, _errors)
    }
    if (!accessibilityTextTemplateIsSet && accessibilityTextTemplate == null) {
      _errors = JsonErrors.missingProperty("accessibilityTextTemplate", "accessibilityTextTemplate", reader, _errors)
    }
    // Reaching construction means no errors were recorded, so every required variable is non-null
    // and the !! operators cannot fail.
    return if (_errors.isEmpty()) {
      // Example: input that contains serviceAttributes leaves mask0 at -2, which matches this
      // test, so the read list is passed as is. Without that key, mask0 stays -1 and the next
      // branch runs.
      if (mask0 == 0xfffffffe.toInt()) {
        M20240318TripSummaryPre(
            serviceAttributes = serviceAttributes!!,
            duration = duration,
            occupancyFirstClassMax = occupancyFirstClassMax!!,
            occupancySecondClassMax = occupancySecondClassMax!!,
            departureAnchor = departureAnchor!!,
            arrivalAnchor = arrivalAnchor!!,
            mostRelevantRtType = mostRelevantRtType,
            accessibilityLevel = accessibilityLevel,
            accessibilityTextTemplate = accessibilityTextTemplate!!
        )
      } else {
        // With mask0 at -1, (mask0 and 1) is 1, so an unread serviceAttributes becomes
        // emptyList(), which is the same value as the data class default.
        M20240318TripSummaryPre(
            serviceAttributes = if ((mask0 and 1) != 0) emptyList() else serviceAttributes!!,
            duration = duration,
            occupancyFirstClassMax = occupancyFirstClassMax!!,
            occupancySecondClassMax = occupancySecondClassMax!!,
            departureAnchor = departureAnchor!!,
            arrivalAnchor = arrivalAnchor!!,
            mostRelevantRtType = mostRelevantRtType,
            accessibilityLevel = accessibilityLevel,
            accessibilityTextTemplate = accessibilityTextTemplate!!
        )
      }
    } else {
      // Every collected message is joined with newlines into a single JsonDataException.
      throw JsonDataException(_errors.joinToString("\n"))
      null
    }
  }

  /**
   * Nullable models must be written through nullSafe(), because a null here throws before the
   * object is opened.
   */
  override fun toJson(writer: JsonWriter, value_: M20240318TripSummaryPre?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Keys are written in options order, each through the delegate that fromJson uses for it, so
    // serviceAttributes is always written even when it is empty.
    writer.beginObject()
    writer.name("serviceAttributes")
    serviceAttributesAdapter.toJson(writer, value_.serviceAttributes)
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("occupancyFirstClassMax")
    stringAdapter.toJson(writer, value_.occupancyFirstClassMax)
    writer.name("occupancySecondClassMax")
    stringAdapter.toJson(writer, value_.occupancySecondClassMax)
    writer.name("departureAnchor")
    departureAnchorAdapter.toJson(writer, value_.departureAnchor)
    writer.name("arrivalAnchor")
    arrivalAnchorAdapter.toJson(writer, value_.arrivalAnchor)
    writer.name("mostRelevantRtType")
    rtTypeAdapter.toJson(writer, value_.mostRelevantRtType)
    writer.name("accessibilityLevel")
    rtTypeAdapter.toJson(writer, value_.accessibilityLevel)
    writer.name("accessibilityTextTemplate")
    stringAdapter.toJson(writer, value_.accessibilityTextTemplate)
    writer.endObject()
  }

  /**
   * This names the model type, so the adapter can be identified when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryPre)"
}
