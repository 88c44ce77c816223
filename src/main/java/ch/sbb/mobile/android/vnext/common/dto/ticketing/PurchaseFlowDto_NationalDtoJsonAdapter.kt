package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.EmptySetValue
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterRegistry
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.NullValueGuard

/**
 * This adapter handles only infoTitle and infoDescription. The flags of NationalDto are constants,
 * so they are left out of the JSON.
 */
class PurchaseFlowDto_NationalDtoJsonAdapter(
  moshi: JsonAdapterRegistry
) : JsonAdapter<PurchaseFlowDto.NationalDto>() {
  /**
   * Reordering these names would swap the fields, because read maps index 0 to infoTitle and index
   * 1 to infoDescription.
   */
  val options: JsonReaderOptions = JsonReaderOptions.of(
      "infoTitle",
      "infoDescription")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
      kotlin.String::class.java,
      EmptySetValue.INSTANCE,
      "infoTitle")

  override fun read(reader: JsonReader): PurchaseFlowDto.NationalDto {
    reader.beginObject()
    var infoTitle: String? = null
    var infoDescription: String? = null
    // Names outside options are skipped along with their values. A key that repeats keeps its last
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
    return PurchaseFlowDto.NationalDto(
        infoTitle = infoTitle,
        infoDescription = infoDescription
    )
  }

  /**
   * A null value is rejected rather than written as null.
   */
  override fun write(writer: JsonWriter, value: PurchaseFlowDto.NationalDto?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowDto.NationalDto)"
}
