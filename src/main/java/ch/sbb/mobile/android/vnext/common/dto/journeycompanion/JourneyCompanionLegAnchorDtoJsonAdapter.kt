package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.Scheduler3
import com.cyletec.errorSetFromMessage
import com.cyletec.errorSetWithMessage
import com.cyletec.throwMissing
import com.cyletec.throwNullValue

/**
 * No property has a default, so the constructor is always called directly and no presence mask is
 * needed.
 */
internal class JourneyCompanionLegAnchorDtoJsonAdapter(
    moshi: Moshi) : JsonAdapter<JourneyCompanionLegAnchorDto>() {
  private val options: Scheduler3 = Scheduler3.of("timeTitle",
      "timeDisplay",
      "quayTitle",
      "quay",
      "delayOrCancellationDisplay",
      "platformWarning")

  /**
   * One non-null adapter serves both timeTitle and timeDisplay, since both are required Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeTitle")

  /**
   * Shared by the four optional String properties. Absent and null both yield null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quayTitle")

  override fun toString(): String = "GeneratedJsonAdapter(JourneyCompanionLegAnchorDto)"

  override fun read(reader: JsonReader): JourneyCompanionLegAnchorDto? {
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

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.read(reader)
          // An explicit null is recorded here and flagged, so the check after the loop does not
          // also report the key as absent.
          if (value == null) {
            _missingProperties = errorSetWithMessage("timeTitle", "timeTitle", reader,
                _missingProperties)
            timeTitleSet = true
          } else {
            timeTitle = value
          }
        }
        1 -> {
          val value = stringAdapter.read(reader)
          if (value == null) {
            _missingProperties = errorSetWithMessage("timeDisplay", "timeDisplay", reader,
                _missingProperties)
            timeDisplaySet = true
          } else {
            timeDisplay = value
          }
        }
        2 -> {
          quayTitle = nullableStringAdapter.read(reader)
        }
        3 -> {
          quay = nullableStringAdapter.read(reader)
        }
        4 -> {
          delayOrCancellationDisplay = nullableStringAdapter.read(reader)
        }
        5 -> {
          platformWarning = nullableStringAdapter.read(reader)
        }
      }
    }
    // With duplicate keys the last non-null value is kept. A null at any occurrence still leaves
    // an entry in _missingProperties, so the read fails.
    reader.endObject()
    // Properties already reported as null are not reported as missing again
    if (!timeTitleSet && timeTitle == null) {
      _missingProperties = errorSetFromMessage("timeTitle", "timeTitle", reader, _missingProperties)
    }
    if (!timeDisplaySet && timeDisplay == null) {
      _missingProperties = errorSetFromMessage("timeDisplay", "timeDisplay", reader,
          _missingProperties)
    }
    // The !! below cannot fail: a still-null required value has already added an entry to
    // _missingProperties.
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
      // The collected messages are passed on joined one per line.
      throwMissing(_missingProperties.joinToString("\n"))
      return null
    }
  }

  /**
   * Writes all six keys in options order, nullable ones included even when null. A null DTO is
   * rejected.
   */
  override fun write(writer: JsonWriter,
      value: JourneyCompanionLegAnchorDto?) {
    if (value == null) {
      throwNullValue()
    } else {
      writer.beginObject()
      writer.name("timeTitle")
      stringAdapter.write(writer, value.timeTitle)
      writer.name("timeDisplay")
      stringAdapter.write(writer, value.timeDisplay)
      writer.name("quayTitle")
      nullableStringAdapter.write(writer, value.quayTitle)
      writer.name("quay")
      nullableStringAdapter.write(writer, value.quay)
      writer.name("delayOrCancellationDisplay")
      nullableStringAdapter.write(writer, value.delayOrCancellationDisplay)
      writer.name("platformWarning")
      nullableStringAdapter.write(writer, value.platformWarning)
      writer.endObject()
    }
  }
}
