/*
 * Converts QuayDto to and from a two-field JSON object for Moshi. fromJson reads "name" and
 * "changed" in any order and skips unknown keys. It collects explicit-null and missing-key errors
 * for both required fields, then either builds the DTO or throws one JsonDataException with every
 * problem. toJson always writes both keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuayDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuayDto>() {
  /**
   * Index 0 is name and 1 is changed, matching the when branches below. Any other key yields -1
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "changed")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The primitive boolean type is requested, matching the non-null Boolean property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "changed")

  /**
   * 29 is the length of "GeneratedJsonAdapter(QuayDto)": 21 + 7 + 1.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("QuayDto").append(')') }

  public override fun fromJson(reader: JsonReader): QuayDto? {
    var errors: Set<Throwable> = emptySet()
    var name: String? = null
    // changed is boxed so that null can mean the key has not been seen yet.
    var changed: Boolean? = null
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var nameWasNull = false
    var changedWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          // A JSON null marks changed as explicitly null, so the later missing-key check does not
          // report it a second time.
          if (value == null) {
            errors = JsonErrors.unexpectedNull("changed", "changed", reader, errors)
            changedWasNull = true
          } else {
            changed = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that never appeared reach these checks. For example, an empty object {} produces
    // two missing-property errors.
    if (!nameWasNull && name == null) {
      errors = JsonErrors.missingProperty("name", "name", reader, errors)
    }
    if (!changedWasNull && changed == null) {
      errors = JsonErrors.missingProperty("changed", "changed", reader, errors)
    }
    // Both required values were assigned if no error was recorded, so the !! are safe to apply
    // here.
    if (errors.isEmpty()) {
      return QuayDto(
          name = name!!,
          changed = changed!!
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  /**
   * Callers needing to write a null QuayDto wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: QuayDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("changed")
    booleanAdapter.toJson(writer, value_.changed)

    writer.endObject()
  }
}
