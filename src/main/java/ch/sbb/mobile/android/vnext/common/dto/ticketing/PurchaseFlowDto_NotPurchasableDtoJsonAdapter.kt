package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.EmptySetValue
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterRegistry
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.NullValueGuard

/**
 * Only the info fields are serialised; isPurchasable stays false from the class and is not read
 * from or written to JSON.
 */
class PurchaseFlowDto_NotPurchasableDtoJsonAdapter(
  moshi: JsonAdapterRegistry
) : JsonAdapter<PurchaseFlowDto.NotPurchasableDto>() {
  /**
   * The position of each name here is the index checked in read, so 0 must stay infoTitle and 1
   * infoDescription.
   */
  val options: JsonReaderOptions = JsonReaderOptions.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      EmptySetValue.INSTANCE,
      "infoTitle")

  override fun read(reader: JsonReader): PurchaseFlowDto.NotPurchasableDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    // Absent keys leave their field null and raise no error; any other name is skipped with its
    // value.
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
    return PurchaseFlowDto.NotPurchasableDto(
        infoTitle = infoTitle,
        infoDescription = infoDescription
    )
  }

  /**
   * A null value never reaches the writer; it is passed to the null guard.
   */
  override fun write(writer: JsonWriter, value: PurchaseFlowDto.NotPurchasableDto?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.NotPurchasableDto)"
}
