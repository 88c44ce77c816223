/*
 * Reads and writes a NotPurchasableDto as a JSON object with just infoTitle and infoDescription.
 * isPurchasable being false follows from the subclass itself, not from any JSON field.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PurchaseFlowDto_NotPurchasableDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseFlowDto.NotPurchasableDto>() {
  val options: JsonReader.Options = JsonReader.Options.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      emptySet(),
      "infoTitle")

  /**
   * Expects the reader to be positioned at an object start and reads every key up to endObject, so
   * an input with no known keys still returns a NotPurchasableDto with both strings null.
   */
  override fun fromJson(reader: JsonReader): PurchaseFlowDto.NotPurchasableDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> infoTitle = stringAdapter.fromJson(reader)
        1 -> infoDescription = stringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseFlowDto.NotPurchasableDto(
        infoTitle = infoTitle,
        infoDescription = infoDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchaseFlowDto.NotPurchasableDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Names are written in the fixed order infoTitle, then infoDescription, each value going
    // through the same String adapter used for reading.
    writer.beginObject()
    writer.name("infoTitle")
    stringAdapter.toJson(writer, value.infoTitle)
    writer.name("infoDescription")
    stringAdapter.toJson(writer, value.infoDescription)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.NotPurchasableDto)"
}
