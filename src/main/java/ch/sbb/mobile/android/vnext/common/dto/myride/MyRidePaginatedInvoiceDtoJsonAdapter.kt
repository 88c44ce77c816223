package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Only results is required. The total and the next page id may be absent or null without any
 * message.
 */
public class MyRidePaginatedInvoiceDtoJsonAdapter(
  moshi: zz5,
) : ao4<MyRidePaginatedInvoiceDto>() {
  private val fieldOptions: tl7 =
      tl7.A("totalAmountOfPendingPayments", "results", "next")

  private val totalAmountOfPendingPaymentsAdapter: ao4<PriceBigDecimal?> =
      moshi.b(PriceBigDecimal::class.java, emptySet(), "totalAmountOfPendingPayments")

  private val resultsAdapter: ao4<List<MyRideInvoiceSummaryDto>> =
      moshi.b(fuf.l(List::class.java,
      MyRideInvoiceSummaryDto::class.java), emptySet(), "results")

  private val nextPageIdAdapter: ao4<String?> = moshi.b(String::class.java,
      emptySet(), "nextPageId")

  public override fun a(reader: fp4): MyRidePaginatedInvoiceDto? {
    var _errorMessages: Set<String> = emptySet()
    var totalAmountOfPendingPayments: PriceBigDecimal? = null
    var results: List<MyRideInvoiceSummaryDto>? = null
    var nextPageId: String? = null
    var resultsReceived: Boolean = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(fieldOptions)) {
        0 -> {
          // This field is nullable, so it is assigned as read, with no message for null or
          // absence.
          totalAmountOfPendingPayments = totalAmountOfPendingPaymentsAdapter.a(reader)
        }
        1 -> {
          val resultsValue = resultsAdapter.a(reader)
          if (resultsValue == null) {
           _errorMessages =
                zs5.D("results", "results", reader, _errorMessages)
            resultsReceived = true
          } else {
            results = resultsValue
          }
        }
        // The key next fills nextPageId. A repeated key keeps the last value read.
        2 -> {
          nextPageId = nextPageIdAdapter.a(reader)
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // A results key set to null was reported above, so this adds a message only when the key is
    // absent.
    if (!resultsReceived && results == null) {
     _errorMessages = zs5.w("results", "results", reader, _errorMessages)
    }
    return if (_errorMessages.isEmpty()) {
      MyRidePaginatedInvoiceDto(totalAmountOfPendingPayments = totalAmountOfPendingPayments,
          results = results!!, nextPageId = nextPageId)
    } else {
      // All collected errors are reported together
      zn3.u(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun f(writer: wp4, `value_`: MyRidePaginatedInvoiceDto?) {
    if (`value_` == null) {
      sca.b()
      return
    }
    // Every key is written, the nullable ones too, using the same names a() reads, such as next.
    writer.d()
    writer.g("totalAmountOfPendingPayments")
    totalAmountOfPendingPaymentsAdapter.f(writer, `value_`.totalAmountOfPendingPayments)
    writer.g("results")
    resultsAdapter.f(writer, `value_`.results)
    writer.g("next")
    nextPageIdAdapter.f(writer, `value_`.nextPageId)
    writer.f()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRidePaginatedInvoiceDto)"
}
