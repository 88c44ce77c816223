package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.EmptySetValue
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterRegistry
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.NullValueGuard

/**
 * Only infoTitle and infoDescription are read and written. isPurchasable and
 * continueToInternational are fixed by the class, so they never appear in the JSON.
 */
class PurchaseFlowDto_InternationalDtoJsonAdapter(
  moshi: JsonAdapterRegistry
) : JsonAdapter<PurchaseFlowDto.InternationalDto>() {
  /**
   * The index of each name here must match the branches in read: 0 is infoTitle and 1 is
   * infoDescription.
   */
  val options: JsonReaderOptions = JsonReaderOptions.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      EmptySetValue.INSTANCE,
      "infoTitle")

  override fun read(reader: JsonReader): PurchaseFlowDto.InternationalDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    // A missing key leaves its field null, and if a key repeats, the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> infoTitle = stringAdapter.read(reader)
        1 -> infoDescription = stringAdapter.read(reader)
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

  /**
   * A null value is rejected here instead of being written as JSON null.
   */
  override fun write(writer: JsonWriter, value: PurchaseFlowDto.InternationalDto?) {
    if (value == null) {
      NullValueGuard.throwNullValue()
      return
    }
    writer.beginObject()
    writer.name("infoTitle")
    stringAdapter.write(writer, value.infoTitle)
    writer.name("infoDescription")
    stringAdapter.write(writer, value.infoDescription)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.InternationalDto)"
}
