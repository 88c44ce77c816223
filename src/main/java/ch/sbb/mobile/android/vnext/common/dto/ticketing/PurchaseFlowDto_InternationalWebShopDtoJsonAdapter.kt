/*
 * Converts an InternationalWebShopDto to and from a JSON object of just infoTitle and
 * infoDescription. The subclass's fixed flags are not part of the JSON and come back from the
 * constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PurchaseFlowDto_InternationalWebShopDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseFlowDto.InternationalWebShopDto>() {
  val options: JsonReader.Options = JsonReader.Options.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      emptySet(),
      "infoTitle")

  override fun fromJson(reader: JsonReader): PurchaseFlowDto.InternationalWebShopDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    while (reader.hasNext()) {
      // selectName yields the position of the key in options, or -1 for any other key, which falls
      // to the skipping branch.
      when (reader.selectName(options)) {
        0 -> infoTitle = stringAdapter.fromJson(reader)
        1 -> infoDescription = stringAdapter.fromJson(reader)
        else -> {
          // Skipping both the name and its whole value, nested content included, keeps the reader
          // on the next key, so unknown fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseFlowDto.InternationalWebShopDto(
        infoTitle = infoTitle,
        infoDescription = infoDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchaseFlowDto.InternationalWebShopDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("infoTitle")
    stringAdapter.toJson(writer, value.infoTitle)
    writer.name("infoDescription")
    stringAdapter.toJson(writer, value.infoDescription)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.InternationalWebShopDto)"
}
