package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.cyletec.AdapterErrors
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonErrorSets
import com.cyletec.JsonFailures
import com.cyletec.JsonOptions
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NoneValue
import com.cyletec.PrimitiveHelpers

public class M20240318QuayJsonAdapter(
  moshi: JsonAdapterProvider
) : JsonAdapter<M20240318Quay>() {
  /**
   * Index 0 is name and 1 is changed. The when branches below match this order.
   */
  private val options: JsonOptions = JsonOptions.of("name", "changed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NoneValue.INSTANCE, "name")

  /**
   * The primitive boolean class is asked for, and the !! holds because Boolean always has one.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      NoneValue.INSTANCE, "changed")

  public override fun read(reader: JsonReader): M20240318Quay? {
    reader.beginObject()
    var name: String? = null
    var changed: Boolean? = null
    // Set once a null value has been reported, so it is not reported again as missing
    var name_set: kotlin.Boolean = false
    var changed_set: kotlin.Boolean = false
    var errors: Set<String> = NoneValue.INSTANCE
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val value: String? = stringAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("name", "name", reader, errors)
            name_set = true
            // A null value is recorded as an error but reading continues, so later fields are
            // still checked.
            continue
          }
          name = value
        }

        1 -> {
          val value: Boolean? = booleanAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("changed", "changed", reader, errors)
            changed_set = true
            continue
          }
          changed = value
        }
      }
    }
    reader.endObject()
    // An absent key counts as missing, unless a null for it was already reported.
    if (!name_set && name == null) {
      errors = JsonErrorSets.errorSetFromMessage("name", "name", reader, errors)
    }
    if (!changed_set && changed == null) {
      errors = JsonErrorSets.errorSetFromMessage("changed", "changed", reader, errors)
    }
    // An empty error set means both fields were read non-null.
    if (errors.size == 0) {
      return M20240318Quay(
        name = name!!,
        changed = changed!!
      )
    }
    // Every error is joined into one newline-separated message.
    JsonFailures.fail(errors.joinToString("\n"))
    return null
  }

  public override fun write(writer: JsonWriter, value: M20240318Quay?) {
    if (value == null) {
      AdapterErrors.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.write(writer, value.name)
    writer.name("changed")
    PrimitiveHelpers.writeBoolean(value.changed, booleanAdapter, writer)
  }

  /**
   * The result "GeneratedJsonAdapter(M20240318Quay)" is 35 chars, which fits in the starting
   * capacity of 45.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("M20240318Quay").append(')') }
}
