/*
 * Converts M20240318Duration to and from a JSON object with two required fields, localizedLabel
 * and durationInMinutes. fromJson walks the object's keys once and records values and problems. It
 * then either builds the object or throws one JsonDataException listing every problem. toJson
 * writes both fields in a fixed order. The string and int adapters are taken from the Moshi
 * instance once, at construction, and both directions share them.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class M20240318DurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<M20240318Duration>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("localizedLabel", "durationInMinutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "localizedLabel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "durationInMinutes")

  public override fun fromJson(reader: JsonReader): M20240318Duration? {
    reader.beginObject()
    var localizedLabel: String? = null
    var durationInMinutes: Int? = null
    // Set once a null value has been reported, so it is not reported again as missing
    var localizedLabel_set: kotlin.Boolean = false
    var durationInMinutes_set: kotlin.Boolean = false
    // Problems are gathered here instead of being thrown at once, so a single exception can report
    // every bad field.
    var errors: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their value, so extra fields in stored JSON do
          // not fail the read.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val value: String? = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("localizedLabel", "localizedLabel", reader, errors)
            localizedLabel_set = true
            continue
          }
          // A repeated key overwrites the earlier value.
          localizedLabel = value
        }

        1 -> {
          val value: Int? = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("durationInMinutes", "durationInMinutes", reader, errors)
            durationInMinutes_set = true
            continue
          }
          durationInMinutes = value
        }
      }
    }
    reader.endObject()
    // A field absent from the object gets a missing-property error; for example,
    // {"localizedLabel":"5 min"} yields one error for durationInMinutes and the read throws.
    if (!localizedLabel_set && localizedLabel == null) {
      errors = JsonErrors.missingProperty("localizedLabel", "localizedLabel", reader, errors)
    }
    if (!durationInMinutes_set && durationInMinutes == null) {
      errors = JsonErrors.missingProperty("durationInMinutes", "durationInMinutes", reader, errors)
    }
    // An empty set means both locals were assigned non-null values, which the !! below relies on.
    if (errors.size == 0) {
      return M20240318Duration(
        localizedLabel = localizedLabel!!,
        durationInMinutes = durationInMinutes!!
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  public override fun toJson(writer: JsonWriter, value: M20240318Duration?) {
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

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("M20240318Duration").append(')') }
}
