/*
 * Converts MyRidePaginatedInvoiceDto to and from a JSON object with the keys
 * "totalAmountOfPendingPayments", "results" and "next". Only "results" is required: a null or
 * absent list produces an error message. The other two keys may be null or missing, and their
 * properties then stay null. Errors are gathered during the read and thrown together as a
 * JsonDataException after the object closes, while toJson passes every property, null or not, to
 * its adapter under its key.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MyRidePaginatedInvoiceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyRidePaginatedInvoiceDto>() {
  /**
   * Indexes 0, 1 and 2 map to the when branches below, so this order must stay in step with them;
   * "next" is the wire name of nextPageId.
   */
  private val fieldOptions: JsonReader.Options =
      JsonReader.Options.of("totalAmountOfPendingPayments", "results", "next")

  private val totalAmountOfPendingPaymentsAdapter: JsonAdapter<PriceBigDecimal?> =
      moshi.adapter(PriceBigDecimal::class.java, emptySet(), "totalAmountOfPendingPayments")

  /**
   * The list type is built with Types.newParameterizedType so that the delegate adapter reads each
   * element as a MyRideInvoiceSummaryDto.
   */
  private val resultsAdapter: JsonAdapter<List<MyRideInvoiceSummaryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MyRideInvoiceSummaryDto::class.java), emptySet(), "results")

  private val nextPageIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageId")

  public override fun fromJson(reader: JsonReader): MyRidePaginatedInvoiceDto? {
    var _errorMessages: Set<String> = emptySet()
    var totalAmountOfPendingPayments: PriceBigDecimal? = null
    var results: List<MyRideInvoiceSummaryDto>? = null
    var nextPageId: String? = null
    var resultsReceived: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          // There is no null check here: a JSON null or a missing key both leave this property
          // null, which the DTO allows.
          totalAmountOfPendingPayments = totalAmountOfPendingPaymentsAdapter.fromJson(reader)
        }
        1 -> {
          val resultsValue = resultsAdapter.fromJson(reader)
          if (resultsValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("results", "results", reader, _errorMessages)
            // Marks the explicit null so that the missing-property check after the loop adds no
            // duplicate message.
            resultsReceived = true
          } else {
            results = resultsValue
          }
        }
        2 -> {
          nextPageId = nextPageIdAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"next": "abc"} without "results" gives one missing-property message and the call
    // throws, while {"results": []} succeeds with the other two properties null.
    if (!resultsReceived && results == null) {
     _errorMessages = JsonErrors.missingProperty("results", "results", reader, _errorMessages)
    }
    return if (_errorMessages.isEmpty()) {
      MyRidePaginatedInvoiceDto(totalAmountOfPendingPayments = totalAmountOfPendingPayments,
          results = results!!, nextPageId = nextPageId)
    } else {
      // All collected errors are reported together
      throw JsonDataException(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: MyRidePaginatedInvoiceDto?) {
    if (`value_` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("totalAmountOfPendingPayments")
    totalAmountOfPendingPaymentsAdapter.toJson(writer, `value_`.totalAmountOfPendingPayments)
    writer.name("results")
    resultsAdapter.toJson(writer, `value_`.results)
    writer.name("next")
    nextPageIdAdapter.toJson(writer, `value_`.nextPageId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRidePaginatedInvoiceDto)"
}
