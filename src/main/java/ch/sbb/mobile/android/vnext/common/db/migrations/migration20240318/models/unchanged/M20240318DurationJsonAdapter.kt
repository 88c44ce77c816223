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

public class M20240318DurationJsonAdapter(
  moshi: JsonAdapterProvider
) : JsonAdapter<M20240318Duration>() {
  /**
   * selectName returns a key's index in this list, so 0 is localizedLabel and 1 is
   * durationInMinutes. The when branches below depend on this order.
   */
  private val options: JsonOptions = JsonOptions.of("localizedLabel", "durationInMinutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NoneValue.INSTANCE,
      "localizedLabel")

  /**
   * The primitive int class is asked for, and the !! holds because Int always has one.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, NoneValue.INSTANCE,
      "durationInMinutes")

  public override fun read(reader: JsonReader): M20240318Duration? {
    reader.beginObject()
    var localizedLabel: String? = null
    var durationInMinutes: Int? = null
    // Set once a null value has been reported, so it is not reported again as missing
    var localizedLabel_set: kotlin.Boolean = false
    var durationInMinutes_set: kotlin.Boolean = false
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
            errors = JsonErrorSets.errorSetWithMessage("localizedLabel", "localizedLabel", reader, errors)
            localizedLabel_set = true
            // The field stays null and reading goes on, so every problem in the object is
            // collected before failing.
            continue
          }
          localizedLabel = value
        }

        1 -> {
          val value: Int? = intAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("durationInMinutes", "durationInMinutes", reader, errors)
            durationInMinutes_set = true
            continue
          }
          durationInMinutes = value
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported as missing. One already reported as null is not
    // reported a second time.
    if (!localizedLabel_set && localizedLabel == null) {
      errors = JsonErrorSets.errorSetFromMessage("localizedLabel", "localizedLabel", reader, errors)
    }
    if (!durationInMinutes_set && durationInMinutes == null) {
      errors = JsonErrorSets.errorSetFromMessage("durationInMinutes", "durationInMinutes", reader, errors)
    }
    // With no errors, both fields were read as non-null values, so the !! below cannot throw.
    if (errors.size == 0) {
      return M20240318Duration(
        localizedLabel = localizedLabel!!,
        durationInMinutes = durationInMinutes!!
      )
    }
    // All messages are joined, one per line, into one failure. The return after it is reached only
    // if fail returns.
    JsonFailures.fail(errors.joinToString("\n"))
    return null
  }

  public override fun write(writer: JsonWriter, value: M20240318Duration?) {
    if (value == null) {
      // A null value is reported through AdapterErrors rather than written as JSON null.
      AdapterErrors.nullValue()
      return
    }

    writer.beginObject()
    writer.name("localizedLabel")
    stringAdapter.write(writer, value.localizedLabel)
    writer.name("durationInMinutes")
    intAdapter.write(writer, value.durationInMinutes)
    writer.endObject()
  }

  /**
   * 48 is only the builder's starting capacity. The result
   * "GeneratedJsonAdapter(M20240318Duration)" is 39 chars.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("M20240318Duration").append(')') }
}
