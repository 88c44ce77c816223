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

public class M20240318TransportDesignationJsonAdapter(
  moshi: JsonAdapterProvider
) : JsonAdapter<M20240318TransportDesignation>() {
  /**
   * selectName indices follow this list: 0 vehicleType, 1 transportDisplayName, 2
   * transportInsignia, 3 transportExtraInfo.
   */
  private val options: JsonOptions = JsonOptions.of("vehicleType", "transportDisplayName",
      "transportInsignia", "transportExtraInfo")

  /**
   * This one String adapter is shared by vehicleType, transportDisplayName and transportExtraInfo.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NoneValue.INSTANCE,
      "vehicleType")

  private val insigniaAdapter: JsonAdapter<M20240318TransportInsignia> =
      moshi.adapter(M20240318TransportInsignia::class.java, NoneValue.INSTANCE, "transportInsignia")

  public override fun read(reader: JsonReader): M20240318TransportDesignation? {
    reader.beginObject()
    var vehicleType: String? = null
    var transportDisplayName: String? = null
    var transportInsignia: M20240318TransportInsignia? = null
    var transportExtraInfo: String? = null
    // Set once a null value has been reported, so it is not reported again as missing
    var vehicleType_set: kotlin.Boolean = false
    var transportDisplayName_set: kotlin.Boolean = false
    var transportInsignia_set: kotlin.Boolean = false
    var transportExtraInfo_set: kotlin.Boolean = false
    var errors: Set<String> = NoneValue.INSTANCE
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name and value, without raising an error.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val value: String? = stringAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("vehicleType", "vehicleType", reader, errors)
            vehicleType_set = true
            // The null is recorded and reading goes on, so one pass reports every bad field.
            continue
          }
          vehicleType = value
        }

        1 -> {
          val value: String? = stringAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("transportDisplayName", "transportDisplayName", reader,
                errors)
            transportDisplayName_set = true
            continue
          }
          transportDisplayName = value
        }

        2 -> {
          // transportInsignia is required here: a null insignia object is an error, even though
          // its own fields may be null.
          val value: M20240318TransportInsignia? = insigniaAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("transportInsignia", "transportInsignia", reader, errors)
            transportInsignia_set = true
            continue
          }
          transportInsignia = value
        }

        3 -> {
          val value: String? = stringAdapter.read(reader)
          if (value == null) {
            errors = JsonErrorSets.errorSetWithMessage("transportExtraInfo", "transportExtraInfo", reader, errors)
            transportExtraInfo_set = true
            continue
          }
          transportExtraInfo = value
        }
      }
    }
    reader.endObject()
    // Each of the four fields must appear. A key that was absent and not already reported as null
    // adds a "missing" error.
    if (!vehicleType_set && vehicleType == null) {
      errors = JsonErrorSets.errorSetFromMessage("vehicleType", "vehicleType", reader, errors)
    }
    if (!transportDisplayName_set && transportDisplayName == null) {
      errors = JsonErrorSets.errorSetFromMessage("transportDisplayName", "transportDisplayName", reader, errors)
    }
    if (!transportInsignia_set && transportInsignia == null) {
      errors = JsonErrorSets.errorSetFromMessage("transportInsignia", "transportInsignia", reader, errors)
    }
    if (!transportExtraInfo_set && transportExtraInfo == null) {
      errors = JsonErrorSets.errorSetFromMessage("transportExtraInfo", "transportExtraInfo", reader, errors)
    }
    // No errors means all four fields were read non-null, so the !! casts are safe to apply.
    if (errors.size == 0) {
      return M20240318TransportDesignation(
        vehicleType = vehicleType!!,
        transportDisplayName = transportDisplayName!!,
        transportInsignia = transportInsignia!!,
        transportExtraInfo = transportExtraInfo!!
      )
    }
    // Every collected message goes into one failure, one per line.
    JsonFailures.fail(errors.joinToString("\n"))
    return null
  }

  public override fun write(writer: JsonWriter, value: M20240318TransportDesignation?) {
    // A null value is reported through AdapterErrors instead of being written as JSON null.
    if (value == null) {
      AdapterErrors.nullValue()
      return
    }

    // Keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("vehicleType")
    stringAdapter.write(writer, value.vehicleType)
    writer.name("transportDisplayName")
    stringAdapter.write(writer, value.transportDisplayName)
    writer.name("transportInsignia")
    insigniaAdapter.write(writer, value.transportInsignia)
    writer.name("transportExtraInfo")
    stringAdapter.write(writer, value.transportExtraInfo)
    writer.endObject()
  }

  /**
   * The result "GeneratedJsonAdapter(M20240318TransportDesignation)" is 51 chars, within the
   * capacity of 58.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("M20240318TransportDesignation").append(')') }
}
