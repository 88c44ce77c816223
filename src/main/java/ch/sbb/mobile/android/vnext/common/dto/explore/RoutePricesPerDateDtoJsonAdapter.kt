package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher

import java.time.LocalDate

class RoutePricesPerDateDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<RoutePricesPerDateDto>() {
  /**
   * Order must match the when indices: 0 date, 1 price.
   */
  private val options: Scheduler3 = Scheduler3.of("date", "price")

  /**
   * The adapter obtained here for LocalDate decides which date text is accepted.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  private val routePriceItemDtoAdapter: JsonAdapter<RoutePriceItemDto?> =
      moshi.adapter(RoutePriceItemDto::class.java, emptySet(), "price")

  public override fun read(reader: JsonReader): RoutePricesPerDateDto? {
    var errorString: Set<String> = emptySet()
    var date: LocalDate? = null
    // Marks an explicit null date so that it is not reported again as missing.
    var dateError = false
    var price: RoutePriceItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = localDateAdapter.read(reader)
          if (nonNullable == null) {
            errorString = BundleUtils.nonNullSet("date", "date", reader, errorString)
            dateError = true
          } else {
            date = nonNullable
          }
        }
        // A null or absent price item is accepted; toDatePriceModel handles the null.
        1 -> price = routePriceItemDtoAdapter.read(reader)
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // date is required, so an object with no date key fails.
    if (!dateError && date == null) {
      errorString = BundleUtils.missingSet("date", "date", reader, errorString)
    }
    if (errorString.isEmpty()) {
      val result = RoutePricesPerDateDto(
          date = date!!,
          price = price
      )
      return result
    } else {
      // If fail returns, the result is null.
      ArgumentChecker.fail(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun write(writer: JsonWriter, value_: RoutePricesPerDateDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("date")
    localDateAdapter.write(writer, value_.date)
    writer.name("price")
    routePriceItemDtoAdapter.write(writer, value_.price)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"RoutePricesPerDateDto"})"
}
