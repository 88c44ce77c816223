/*
 * Maps a NationalDto to and from a JSON object with the keys infoTitle and infoDescription,
 * matching keys through a prebuilt options table and sharing a single String adapter between them.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PurchaseFlowDto_NationalDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseFlowDto.NationalDto>() {
  val options: JsonReader.Options = JsonReader.Options.of(
      "infoTitle",
      "infoDescription")

  /**
   * The last argument names the field for Moshi's error messages; the same adapter is reused for
   * infoDescription.
   */
  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      emptySet(),
      "infoTitle")

  override fun fromJson(reader: JsonReader): PurchaseFlowDto.NationalDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and a missing
        // one leaves its field null.
        0 -> infoTitle = stringAdapter.fromJson(reader)
        1 -> infoDescription = stringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseFlowDto.NationalDto(
        infoTitle = infoTitle,
        infoDescription = infoDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchaseFlowDto.NationalDto?) {
    // A null value is rejected rather than written as JSON null; callers who need null output wrap
    // the adapter with nullSafe(), as the message says.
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

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.NationalDto)"
}
