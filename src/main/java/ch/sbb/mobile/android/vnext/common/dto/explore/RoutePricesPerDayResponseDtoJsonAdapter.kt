package ch.sbb.mobile.android.vnext.common.dto.explore

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TypeTokenFactory

/**
 * The single list is required. Absent or null both fail, while an empty list is accepted.
 */
class RoutePricesPerDayResponseDtoJsonAdapter(moshi: JsonAdapter3) :
    JsonAdapter<RoutePricesPerDayResponseDto>() {
  private val options: Scheduler3 = Scheduler3.of("routePricesPerDay")

  private val listOfRoutePricesPerDateDtoAdapter: JsonAdapter<List<RoutePricesPerDateDto>> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
      RoutePricesPerDateDto::class.java), emptySet(), "routePricesPerDay")

  public override fun read(reader: JsonReader): RoutePricesPerDayResponseDto? {
    var errorString: Set<String> = emptySet()
    var routePricesPerDay: List<RoutePricesPerDateDto>? = null
    // Keeps an explicit null from also being reported as missing.
    var routePricesPerDayError = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonNullable = listOfRoutePricesPerDateDtoAdapter.read(reader)
          if (nonNullable == null) {
            errorString = BundleUtils.nonNullSet("routePricesPerDay", "routePricesPerDay", reader, errorString)
            routePricesPerDayError = true
          } else {
            routePricesPerDay = nonNullable
          }
        }
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reached for a key never seen; a null value was already recorded above.
    if (!routePricesPerDayError && routePricesPerDay == null) {
      errorString = BundleUtils.missingSet("routePricesPerDay", "routePricesPerDay", reader, errorString)
    }
    // No errors means the list was set, so the !! holds.
    if (errorString.isEmpty()) {
      val result = RoutePricesPerDayResponseDto(
          routePricesPerDay = routePricesPerDay!!
      )
      return result
    } else {
      ArgumentChecker.fail(errorString.joinToString("\n"))
      return null
    }
  }

  public override fun write(writer: JsonWriter, value_: RoutePricesPerDayResponseDto?) {
    // value_ is used as non-null below, so this call must not return.
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("routePricesPerDay")
    listOfRoutePricesPerDateDtoAdapter.write(writer, value_.routePricesPerDay)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"RoutePricesPerDayResponseDto"})"
}
