/*
 * Moshi adapter for DurationDto that reads a JSON object whose localizedLabel and
 * durationInMinutes keys are both required. fromJson reads every key first, records explicit nulls
 * and, after the object closes, absent keys, and then throws one JsonDataException if anything was
 * recorded. toJson writes both keys back in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class DurationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DurationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("localizedLabel",
      "durationInMinutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "localizedLabel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "durationInMinutes")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DurationDto").append(')') }

  public override fun fromJson(reader: JsonReader): DurationDto? {
    var localizedLabel: String? = null
    // Kept as a boxed Int? so that a key not yet seen can be told apart from a real 0 minutes.
    var durationInMinutes: Int? = null
    var errors = emptySet<String>()
    var localizedLabelSet = false
    var durationInMinutesSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = stringAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("localizedLabel", "localizedLabel", reader,
              errors)
            localizedLabelSet = true
          } else {
            localizedLabel = _v
          }
         }
        1 -> {
          // Moshi's Int adapter reads through nextInt, so a fractional value such as 12.5 or one
          // outside the Int range throws at once instead of being collected in errors.
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("durationInMinutes", "durationInMinutes", reader,
              errors)
            durationInMinutesSet = true
          } else {
            durationInMinutes = _v
          }
         }
        -1 -> {
          // Unknown keys are discarded, so extra fields in the payload do not break parsing.
          reader.skipName()
          reader.skipValue()
         }
      }
    }
    reader.endObject()
    if (!localizedLabelSet && localizedLabel == null) {
      errors = JsonErrors.missingProperty("localizedLabel", "localizedLabel", reader, errors)
    }
    // Example: {"localizedLabel":"5 min"} leaves durationInMinutes null with no flag set, so a
    // missing-property error is added and parsing fails.
    if (!durationInMinutesSet && durationInMinutes == null) {
      errors = JsonErrors.missingProperty("durationInMinutes", "durationInMinutes", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
      return null
    }

    // Both !! assertions are guaranteed by the empty errors set checked just above.
    val result = DurationDto(
      localizedLabel = localizedLabel!!,
      durationInMinutes = durationInMinutes!!
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: DurationDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("localizedLabel")
    stringAdapter.toJson(writer, value.localizedLabel)
    writer.name("durationInMinutes")
    intAdapter.toJson(writer, value.durationInMinutes)
    writer.endObject()
  }
}
