package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.EmptySetValue
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterRegistry
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.NullValueGuard

/**
 * Only the two info fields travel through JSON; the flags come from the class, so this adapter
 * neither reads nor writes them.
 */
class PurchaseFlowDto_InternationalWebShopDtoJsonAdapter(
  moshi: JsonAdapterRegistry
) : JsonAdapter<PurchaseFlowDto.InternationalWebShopDto>() {
  /**
   * The order of these names sets the indexes that selectName returns, so it must match the 0 and
   * 1 branches in read.
   */
  val options: JsonReaderOptions = JsonReaderOptions.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      EmptySetValue.INSTANCE,
      "infoTitle")

  override fun read(reader: JsonReader): PurchaseFlowDto.InternationalWebShopDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> infoTitle = stringAdapter.read(reader)
        // Both fields may be absent or null, and since neither is required, no error is raised for
        // them.
        1 -> infoDescription = stringAdapter.read(reader)
        else -> {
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

  /**
   * A null value is never written; it goes to the null guard instead.
   */
  override fun write(writer: JsonWriter, value: PurchaseFlowDto.InternationalWebShopDto?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.InternationalWebShopDto)"
}
