/*
 * Converts RtInfoDto to and from JSON for Moshi. rtType is required and goes through the
 * RealtimeType adapter; displayName is optional. fromJson reports an explicit null or a missing
 * rtType through JsonErrors and throws a JsonDataException if either happened. toJson writes both
 * keys. The DTO's cancelled property is derived from rtType and is neither read nor written here.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RtInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RtInfoDto>() {
  /**
   * Index 0 is rtType and 1 is displayName; other keys return -1 and are skipped below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rtType", "displayName")

  private val realtimeTypeAdapter: JsonAdapter<RealtimeType> =
      moshi.adapter(RealtimeType::class.java, emptySet(), "rtType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RtInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): RtInfoDto? {
    var errors: Set<Throwable> = emptySet()
    var rtType: RealtimeType? = null
    // displayName needs no null flag, because null or absence is accepted for it.
    var displayName: String? = null
    // Set when the required value was explicitly null, so it is not reported as missing as well
    var rtTypeWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = realtimeTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("rtType", "rtType", reader, errors)
            rtTypeWasNull = true
          } else {
            rtType = value
          }
        }
        // If displayName appears more than once, the later value wins, and a null later value
        // replaces an earlier string.
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"displayName":"A"} reaches this check with rtType unset and no null flag, so
    // it fails with one missing-property error.
    if (!rtTypeWasNull && rtType == null) {
      errors = JsonErrors.missingProperty("rtType", "rtType", reader, errors)
    }
    // With no errors recorded, rtType is guaranteed non-null here.
    if (errors.isEmpty()) {
      return RtInfoDto(
          rtType = rtType!!,
          displayName = displayName
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  /**
   * A null RtInfoDto is rejected; the nullSafe() wrapper handles nullable values instead.
   */
  public override fun toJson(writer: JsonWriter, value_: RtInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("rtType")
    realtimeTypeAdapter.toJson(writer, value_.rtType)

    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)

    writer.endObject()
  }
}
