/*
 * Converts RtActionInfoDto to and from JSON for Moshi. Two fields are required: rtType, read
 * through the RealtimeType adapter, and summary. The other two are optional: dialogTitle and
 * dialogDetail, a nested ActionTextDto. fromJson records explicit nulls and missing keys only for
 * the required pair. It collects them into one error set and throws a single JsonDataException if
 * any occurred. toJson writes all four keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RtActionInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RtActionInfoDto>() {
  /**
   * Indices 0 to 3 map to rtType, summary, dialogTitle and dialogDetail in the when below;
   * changing the order here without the branches would misassign values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rtType", "summary", "dialogTitle",
      "dialogDetail")

  private val realtimeTypeAdapter: JsonAdapter<RealtimeType> =
      moshi.adapter(RealtimeType::class.java, emptySet(), "rtType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "summary")

  /**
   * dialogTitle is the only property read through this nullable String adapter; summary uses the
   * non-null one above.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dialogTitle")

  /**
   * The nested ActionTextDto is read and written by its own adapter, looked up from Moshi.
   */
  private val nullableActionTextDtoAdapter: JsonAdapter<ActionTextDto?> =
      moshi.adapter(ActionTextDto::class.java, emptySet(), "dialogDetail")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RtActionInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): RtActionInfoDto? {
    var errors: Set<Throwable> = emptySet()
    var rtType: RealtimeType? = null
    var summary: String? = null
    var dialogTitle: String? = null
    var dialogDetail: ActionTextDto? = null
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var rtTypeWasNull = false
    var summaryWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An rtType value that is present but null is reported as an unexpected null, and
          // parsing carries on with the next key.
          val value = realtimeTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("rtType", "rtType", reader, errors)
            rtTypeWasNull = true
          } else {
            rtType = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("summary", "summary", reader, errors)
            summaryWasNull = true
          } else {
            summary = value
          }
        }
        // For dialogTitle and dialogDetail, an absent key, an explicit null and a parsed value are
        // all accepted as they come; a repeated key keeps its last value.
        2 -> dialogTitle = nullableStringAdapter.fromJson(reader)
        3 -> dialogDetail = nullableActionTextDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only for required keys that never appeared. For example, {"summary":"x"} yields one
    // missing-property error, for rtType.
    if (!rtTypeWasNull && rtType == null) {
      errors = JsonErrors.missingProperty("rtType", "rtType", reader, errors)
    }
    if (!summaryWasNull && summary == null) {
      errors = JsonErrors.missingProperty("summary", "summary", reader, errors)
    }
    // An empty error set guarantees rtType and summary were assigned, so the !! cannot throw.
    if (errors.isEmpty()) {
      return RtActionInfoDto(
          rtType = rtType!!,
          summary = summary!!,
          dialogTitle = dialogTitle,
          dialogDetail = dialogDetail
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  /**
   * A null DTO is rejected; wrap the adapter with nullSafe() to allow it.
   */
  public override fun toJson(writer: JsonWriter, value_: RtActionInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // All four keys are always passed to the writer. Null optional values are emitted or dropped
    // according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("rtType")
    realtimeTypeAdapter.toJson(writer, value_.rtType)

    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)

    writer.name("dialogTitle")
    nullableStringAdapter.toJson(writer, value_.dialogTitle)

    writer.name("dialogDetail")
    nullableActionTextDtoAdapter.toJson(writer, value_.dialogDetail)

    writer.endObject()
  }
}
