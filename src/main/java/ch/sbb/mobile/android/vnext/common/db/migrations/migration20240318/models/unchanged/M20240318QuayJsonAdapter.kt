/*
 * Reads and writes M20240318Quay as a JSON object whose name string and changed boolean are both
 * required. fromJson makes one pass over the keys and keeps the last value seen for each. It
 * builds the object only when no error was recorded; otherwise all recorded messages are joined
 * with newlines into one JsonDataException. toJson rejects a null value and emits name, then
 * changed.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class M20240318QuayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<M20240318Quay>() {
  /**
   * Index 0 is name and 1 is changed in the when below; adding a key means appending it here and
   * adding a branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "changed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Built for the primitive boolean type, matching the non-null changed property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "changed")

  public override fun fromJson(reader: JsonReader): M20240318Quay? {
    reader.beginObject()
    var name: String? = null
    var changed: Boolean? = null
    // Set once a null value has been reported, so it is not reported again as missing
    var name_set: kotlin.Boolean = false
    var changed_set: kotlin.Boolean = false
    var errors: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val value: String? = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("name", "name", reader, errors)
            name_set = true
            continue
          }
          name = value
        }

        1 -> {
          val value: Boolean? = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("changed", "changed", reader, errors)
            changed_set = true
            continue
          }
          changed = value
        }
      }
    }
    reader.endObject()
    // For example, {"name":null} reports name as unexpectedly null, and the flag stops a second
    // report of it as missing. It also reports changed as missing, giving two lines in the
    // exception.
    if (!name_set && name == null) {
      errors = JsonErrors.missingProperty("name", "name", reader, errors)
    }
    if (!changed_set && changed == null) {
      errors = JsonErrors.missingProperty("changed", "changed", reader, errors)
    }
    if (errors.size == 0) {
      return M20240318Quay(
        name = name!!,
        changed = changed!!
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  public override fun toJson(writer: JsonWriter, value: M20240318Quay?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("changed")
    booleanAdapter.toJson(writer, value.changed)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString is only a starting size for the builder.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("M20240318Quay").append(')') }
}
