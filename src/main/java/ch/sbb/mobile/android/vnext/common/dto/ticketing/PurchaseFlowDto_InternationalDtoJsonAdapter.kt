/*
 * Reads and writes an InternationalDto as a flat JSON object holding only infoTitle and
 * infoDescription, with one String adapter serving both fields; no action property is read or
 * written here.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PurchaseFlowDto_InternationalDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseFlowDto.InternationalDto>() {
  /**
   * Index 0 and 1 here are what selectName returns in fromJson, so reordering these names breaks
   * the when branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      emptySet(),
      "infoTitle")

  override fun fromJson(reader: JsonReader): PurchaseFlowDto.InternationalDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    // A key absent from the input leaves its field null, so an empty object yields an
    // InternationalDto with both strings null; if a key repeats, the later value wins.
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
    return PurchaseFlowDto.InternationalDto(
        infoTitle = infoTitle,
        infoDescription = infoDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchaseFlowDto.InternationalDto?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.InternationalDto)"
}
