/*
 * Converts between JSON objects and JourneyCompanionLegAnchorDto for Moshi. fromJson reads the six
 * known keys and ignores any others. It collects errors when timeTitle or timeDisplay is missing
 * or null, then either builds the DTO or throws one JsonDataException with all the messages. The
 * four nullable texts take whatever value arrives and stay null when absent; since no property has
 * a default, no mask is kept. toJson writes every key in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class JourneyCompanionLegAnchorDtoJsonAdapter(
    moshi: Moshi) : JsonAdapter<JourneyCompanionLegAnchorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeTitle",
      "timeDisplay",
      "quayTitle",
      "quay",
      "delayOrCancellationDisplay",
      "platformWarning")

  /**
   * One String adapter serves both required keys and one nullable adapter serves the four optional
   * ones, because the property types repeat; the names given are those of each adapter's first
   * user.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quayTitle")

  override fun toString(): String = "GeneratedJsonAdapter(JourneyCompanionLegAnchorDto)"

  override fun fromJson(reader: JsonReader): JourneyCompanionLegAnchorDto? {
    reader.beginObject()
    var timeTitle: String? = null
    var timeTitleSet = false
    var timeDisplay: String? = null
    var timeDisplaySet = false
    var quayTitle: String? = null
    var quay: String? = null
    var delayOrCancellationDisplay: String? = null
    var platformWarning: String? = null
    var _missingProperties = emptySet<String>()

    // Any key not in options is skipped together with its value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null here sets timeTitleSet so that the check after endObject does not also report
          // the key as missing; a later duplicate with a string replaces the value, but the
          // recorded error remains.
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("timeTitle", "timeTitle", reader,
                _missingProperties)
            timeTitleSet = true
          } else {
            timeTitle = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            _missingProperties = JsonErrors.unexpectedNull("timeDisplay", "timeDisplay", reader,
                _missingProperties)
            timeDisplaySet = true
          } else {
            timeDisplay = value
          }
        }
        // quayTitle, quay, delayOrCancellationDisplay and platformWarning end up null without
        // error whether absent or explicitly null.
        2 -> {
          quayTitle = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          quay = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          delayOrCancellationDisplay = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          platformWarning = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Properties already reported as null are not reported as missing again
    if (!timeTitleSet && timeTitle == null) {
      _missingProperties = JsonErrors.missingProperty("timeTitle", "timeTitle", reader, _missingProperties)
    }
    if (!timeDisplaySet && timeDisplay == null) {
      _missingProperties = JsonErrors.missingProperty("timeDisplay", "timeDisplay", reader,
          _missingProperties)
    }
    // Example: {"timeTitle":"Ab","timeDisplay":null} yields one unexpected-null entry for
    // timeDisplay and no missing entry for it, so the else branch throws.
    if (_missingProperties.isEmpty()) {
      return JourneyCompanionLegAnchorDto(
          timeTitle = timeTitle!!,
          timeDisplay = timeDisplay!!,
          quayTitle = quayTitle,
          quay = quay,
          delayOrCancellationDisplay = delayOrCancellationDisplay,
          platformWarning = platformWarning
          )
    } else {
      throw JsonDataException(_missingProperties.joinToString("\n"))
      return null
    }
  }

  override fun toJson(writer: JsonWriter,
      value: JourneyCompanionLegAnchorDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // All six keys are written, with the nullable ones passed straight to nullableStringAdapter.
      writer.beginObject()
      writer.name("timeTitle")
      stringAdapter.toJson(writer, value.timeTitle)
      writer.name("timeDisplay")
      stringAdapter.toJson(writer, value.timeDisplay)
      writer.name("quayTitle")
      nullableStringAdapter.toJson(writer, value.quayTitle)
      writer.name("quay")
      nullableStringAdapter.toJson(writer, value.quay)
      writer.name("delayOrCancellationDisplay")
      nullableStringAdapter.toJson(writer, value.delayOrCancellationDisplay)
      writer.name("platformWarning")
      nullableStringAdapter.toJson(writer, value.platformWarning)
      writer.endObject()
    }
  }
}
