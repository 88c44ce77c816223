/*
 * Maps M20240318TransportDesignation to and from a JSON object with four required fields: three
 * strings and a nested transport insignia. fromJson scans the keys once, hands each value to the
 * matching adapter, and records null or missing fields as error messages. It constructs the object
 * only when no messages are recorded; otherwise it throws all of them together. toJson writes the
 * four fields in declaration order and delegates the nested value to the insignia adapter. One
 * string adapter serves vehicleType, transportDisplayName and transportExtraInfo.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class M20240318TransportDesignationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<M20240318TransportDesignation>() {
  /**
   * The indices 0 to 3 returned by selectName follow this order and select the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleType", "transportDisplayName",
      "transportInsignia", "transportExtraInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vehicleType")

  /**
   * Obtained from Moshi by type, so nested insignia objects are read and written by whatever
   * adapter that Moshi instance supplies for M20240318TransportInsignia.
   */
  private val insigniaAdapter: JsonAdapter<M20240318TransportInsignia> =
      moshi.adapter(M20240318TransportInsignia::class.java, emptySet(), "transportInsignia")

  public override fun fromJson(reader: JsonReader): M20240318TransportDesignation? {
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
    var errors: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Skipping both name and value leaves the reader at the next key, so unrecognised fields
          // are ignored rather than rejected.
          reader.skipValue()
        }

        0 -> {
          val value: String? = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("vehicleType", "vehicleType", reader, errors)
            vehicleType_set = true
            continue
          }
          vehicleType = value
        }

        1 -> {
          val value: String? = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("transportDisplayName", "transportDisplayName", reader,
                errors)
            transportDisplayName_set = true
            continue
          }
          transportDisplayName = value
        }

        2 -> {
          // A null insignia is recorded as an error even though the insignia's own fields may each
          // be null.
          val value: M20240318TransportInsignia? = insigniaAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("transportInsignia", "transportInsignia", reader, errors)
            transportInsignia_set = true
            continue
          }
          transportInsignia = value
        }

        3 -> {
          val value: String? = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("transportExtraInfo", "transportExtraInfo", reader, errors)
            transportExtraInfo_set = true
            continue
          }
          transportExtraInfo = value
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so they see every key. For example,
    // {"vehicleType":"x","transportDisplayName":"y","transportInsignia":null} gives an
    // unexpected-null error for transportInsignia and a missing error for transportExtraInfo,
    // joined by a newline in the thrown message.
    if (!vehicleType_set && vehicleType == null) {
      errors = JsonErrors.missingProperty("vehicleType", "vehicleType", reader, errors)
    }
    if (!transportDisplayName_set && transportDisplayName == null) {
      errors = JsonErrors.missingProperty("transportDisplayName", "transportDisplayName", reader, errors)
    }
    if (!transportInsignia_set && transportInsignia == null) {
      errors = JsonErrors.missingProperty("transportInsignia", "transportInsignia", reader, errors)
    }
    if (!transportExtraInfo_set && transportExtraInfo == null) {
      errors = JsonErrors.missingProperty("transportExtraInfo", "transportExtraInfo", reader, errors)
    }
    // Reaching here with no errors means all four locals hold non-null values, so the !!
    // assertions hold.
    if (errors.size == 0) {
      return M20240318TransportDesignation(
        vehicleType = vehicleType!!,
        transportDisplayName = transportDisplayName!!,
        transportInsignia = transportInsignia!!,
        transportExtraInfo = transportExtraInfo!!
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  public override fun toJson(writer: JsonWriter, value: M20240318TransportDesignation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Every field is written, so the output carries all four keys that fromJson requires.
    writer.beginObject()
    writer.name("vehicleType")
    stringAdapter.toJson(writer, value.vehicleType)
    writer.name("transportDisplayName")
    stringAdapter.toJson(writer, value.transportDisplayName)
    writer.name("transportInsignia")
    insigniaAdapter.toJson(writer, value.transportInsignia)
    writer.name("transportExtraInfo")
    stringAdapter.toJson(writer, value.transportExtraInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("M20240318TransportDesignation").append(')') }
}
