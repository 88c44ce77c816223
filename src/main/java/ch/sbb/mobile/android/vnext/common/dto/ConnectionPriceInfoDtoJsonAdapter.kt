/*
 * Converts ConnectionPriceInfoDto to and from a JSON object with Moshi, using sub-adapters fetched
 * once from the Moshi instance when the adapter is built. fromJson matches keys against a prebuilt
 * options table and collects errors instead of stopping at the first. It then picks one of two
 * constructor calls, depending on whether superSaver appeared, so the data class default applies
 * when the key is absent. toJson writes the five properties in a fixed order and rejects a null
 * value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ConnectionPriceInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionPriceInfoDto>() {
  /**
   * Position in this list must match the when branches in fromJson: selectName returns 0 for
   * tripId up to 4 for infoDescription, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tripId",
      "price", "superSaver", "infoTitle", "infoDescription")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tripId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "superSaver")

  override fun fromJson(reader: JsonReader): ConnectionPriceInfoDto {
    var errors: Set<String?> = emptySet()
    var tripId: String? = null
    var price: BigDecimal? = null
    var superSaver: Boolean = false
    var infoTitle: String? = null
    var infoDescription: String? = null
    // Bit 2 is cleared once superSaver was read, so the explicit value is used instead of its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> tripId = stringAdapter.fromJson(reader)
        1 -> price = bigDecimalAdapter.fromJson(reader)
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          // A JSON null for superSaver is recorded as an error rather than falling back to false.
          if (value == null) {
            errors = errors + Util.unexpectedNull("superSaver", "superSaver", reader).message
          } else {
            superSaver = value
          }
          // -1 with bit 2 cleared is -5, the value tested after the loop.
          mask0 = mask0 and 4.inv()
        }
        3 -> infoTitle = stringAdapter.fromJson(reader)
        4 -> infoDescription = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All messages are joined into one exception, one per line, so no object is returned once any
    // error was seen.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -5 means superSaver was present, so its read value is passed; any other mask leaves the
    // constructor's default false in place.
    if (mask0 == -5) {
      return ConnectionPriceInfoDto(
          tripId = tripId,
          price = price,
          superSaver = superSaver,
          infoTitle = infoTitle,
          infoDescription = infoDescription,
      )
    }
    return ConnectionPriceInfoDto(
        tripId = tripId,
        price = price,
        infoTitle = infoTitle,
        infoDescription = infoDescription,
    )
  }

  override fun toJson(writer: JsonWriter, value: ConnectionPriceInfoDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tripId")
    stringAdapter.toJson(writer, value.tripId)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("superSaver")
    booleanAdapter.toJson(writer, value.superSaver)
    writer.name("infoTitle")
    stringAdapter.toJson(writer, value.infoTitle)
    writer.name("infoDescription")
    stringAdapter.toJson(writer, value.infoDescription)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConnectionPriceInfoDto").append(')') }
}
