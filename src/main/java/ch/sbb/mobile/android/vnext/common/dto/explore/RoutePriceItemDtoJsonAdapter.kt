package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher

class RoutePriceItemDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<RoutePriceItemDto>() {
  /**
   * Order must match the when indices: 0 highlight, 1 price.
   */
  private val options: Scheduler3 = Scheduler3.of("highlight", "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "highlight")

  private val priceAmountDtoAdapter: JsonAdapter<PriceDto.PriceAmountDto?> =
      moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "price")

  public override fun read(reader: JsonReader): RoutePriceItemDto? {
    var errorString: Set<String> = emptySet()
    var highlight: Boolean? = null
    // Marks an explicit null so that it is not also reported as missing.
    var highlightError = false
    var price: PriceDto.PriceAmountDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = booleanAdapter.read(reader)
          if (nonNullable == null) {
            errorString = BundleUtils.nonNullSet("highlight", "highlight", reader, errorString)
            highlightError = true
          } else {
            highlight = nonNullable
          }
        }
        // price accepts null or absence without error.
        1 -> price = priceAmountDtoAdapter.read(reader)
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A highlight key never seen is reported as missing; a value of false counts as present.
    if (!highlightError && highlight == null) {
      errorString = BundleUtils.missingSet("highlight", "highlight", reader, errorString)
    }
    // With no errors, highlight was set, so the !! holds.
    if (errorString.isEmpty()) {
      val result = RoutePriceItemDto(
          highlight = highlight!!,
          price = price
      )
      return result
    } else {
      // If fail returns, the result is null.
      ArgumentChecker.fail(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun write(writer: JsonWriter, value_: RoutePriceItemDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("highlight")
    booleanAdapter.write(writer, value_.highlight)
    writer.name("price")
    priceAmountDtoAdapter.write(writer, value_.price)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"RoutePriceItemDto"})"
}
