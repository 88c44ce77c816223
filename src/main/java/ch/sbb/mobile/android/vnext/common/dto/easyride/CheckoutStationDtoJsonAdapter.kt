/*
 * Reads and writes CheckoutStationDto as a JSON object whose uic and name keys are both required
 * strings, sharing one String adapter. Reading takes a single pass, ignores unknown keys and
 * accumulates every problem, so one JsonDataException reports all of them. Writing emits uic then
 * name.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckoutStationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutStationDto>() {
  /**
   * Index 0 is uic and index 1 is name. Reordering these entries breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uic",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uic")

  override fun fromJson(reader: JsonReader): CheckoutStationDto? {
    reader.beginObject()
    var uic: String? = null
    var name: String? = null
    var missingProperty: Set<String> = emptySet()
    // Becomes true once the key arrived as JSON null, which stops the final check from also
    // calling the field missing.
    var uicFlag = false
    var nameFlag = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // The value must be skipped too; otherwise the reader would be left on the value instead
          // of the next key.
          reader.skipValue()
          continue
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("uic", "uic", reader, missingProperty)
            uicFlag = true
          } else {
            uic = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("name", "name", reader, missingProperty)
            nameFlag = true
          } else {
            name = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.endObject()
    if (!uicFlag && uic == null) {
      missingProperty = JsonErrors.missingProperty("uic", "uic", reader, missingProperty)
    }
    if (!nameFlag && name == null) {
      missingProperty = JsonErrors.missingProperty("name", "name", reader, missingProperty)
    }
    // Example: {"name":"A"} leaves uic null with its flag false, so one missing entry is added and
    // thrown.
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
      return null
    }
    return CheckoutStationDto(
        uic = uic!!,
        name = name!!
        )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutStationDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("uic")
    stringAdapter.toJson(writer, value.uic)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutStationDto)"
}
