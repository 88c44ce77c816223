package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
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
 * Reads and writes RefundOptionsDto key by key. title, totalRefundAmount and esav are required;
 * every other field may be null or absent.
 */
public class RefundOptionsDtoJsonAdapter(
  moshi: zz5,
) : ao4<RefundOptionsDto>() {
  /**
   * A name's position in this list is its branch number in the when below, so inserting or
   * reordering a name means renumbering those branches.
   */
  private val options: tl7 =
      tl7.A(
          "title",
          "usedPaymentMethodType",
          "paymentMethodMainLine",
          "refundItems",
          "totalRefundAmount",
          "esav",
          "reasons",
          "headerAccessibility",
          "totalRefundAmountAccessibility",
      )

  private val titleAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "title")

  private val usedPaymentMethodTypeAdapter: ao4<PaymentMethodType?> =
      moshi.b(PaymentMethodType::class.java, emptySet(), "usedPaymentMethodType")

  /**
   * Also used for headerAccessibility and totalRefundAmountAccessibility, so a change here affects
   * all three fields.
   */
  private val paymentMethodMainLineAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "paymentMethodMainLine")

  private val refundItemsAdapter: ao4<List<RefundItemDto>?> =
      moshi.b(fuf.l(List::class.java, RefundItemDto::class.java), emptySet(),
          "refundItems")

  private val totalRefundAmountAdapter: ao4<PriceDto.PriceAmountDto> =
      moshi.b(PriceDto.PriceAmountDto::class.java, emptySet(), "totalRefundAmount")

  private val esavAdapter: ao4<RefundEsavDto> = moshi.b(RefundEsavDto::class.java,
      emptySet(), "esav")

  private val reasonsAdapter: ao4<List<RefundReasonDto>?> =
      moshi.b(fuf.l(List::class.java, RefundReasonDto::class.java), emptySet(),
          "reasons")

  override fun a(reader: fp4): RefundOptionsDto? {
    var result_title: String? = null
    var result_usedPaymentMethodType: PaymentMethodType? = null
    var result_paymentMethodMainLine: String? = null
    var result_refundItems: List<RefundItemDto>? = null
    var result_totalRefundAmount: PriceDto.PriceAmountDto? = null
    var result_esav: RefundEsavDto? = null
    var result_reasons: List<RefundReasonDto>? = null
    var result_headerAccessibility: String? = null
    var result_totalRefundAmountAccessibility: String? = null
    // Set when a required key is present but holds null, so the missing-key check after the loop
    // doesn't add a second entry for the same field.
    var error_title: Boolean = false
    var error_totalRefundAmount: Boolean = false
    var error_esav: Boolean = false
    var error_ = emptySet<String>()
    reader.d()
    while(reader.n()) {
      when(reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val tmp_title = titleAdapter.a(reader)
          if (tmp_title != null) {
            result_title = tmp_title
          } else {
            error_title = true
            error_ = zs5.D("title", "title", reader, error_)
          }
        }
        1 -> {
          val tmp_usedPaymentMethodType = usedPaymentMethodTypeAdapter.a(reader)
          result_usedPaymentMethodType = tmp_usedPaymentMethodType
        }
        2 -> {
          val tmp_paymentMethodMainLine = paymentMethodMainLineAdapter.a(reader)
          result_paymentMethodMainLine = tmp_paymentMethodMainLine
        }
        3 -> {
          val tmp_refundItems = refundItemsAdapter.a(reader)
          result_refundItems = tmp_refundItems
        }
        4 -> {
          val tmp_totalRefundAmount = totalRefundAmountAdapter.a(reader)
          if (tmp_totalRefundAmount != null) {
            result_totalRefundAmount = tmp_totalRefundAmount
          } else {
            error_totalRefundAmount = true
            error_ = zs5.D("totalRefundAmount", "totalRefundAmount", reader, error_)
          }
        }
        5 -> {
          val tmp_esav = esavAdapter.a(reader)
          if (tmp_esav != null) {
            result_esav = tmp_esav
          } else {
            error_esav = true
            error_ = zs5.D("esav", "esav", reader, error_)
          }
        }
        6 -> {
          val tmp_reasons = reasonsAdapter.a(reader)
          result_reasons = tmp_reasons
        }
        7 -> {
          val tmp_headerAccessibility = paymentMethodMainLineAdapter.a(reader)
          result_headerAccessibility = tmp_headerAccessibility
        }
        8 -> {
          val tmp_totalRefundAmountAccessibility = paymentMethodMainLineAdapter.a(reader)
          result_totalRefundAmountAccessibility = tmp_totalRefundAmountAccessibility
        }
        else -> {
        }
      }
    }
    reader.g()
    // Only keys never seen reach these checks, because a present-but-null key was already recorded
    // in the loop.
    if (result_title == null && !error_title) {
      error_ = zs5.w("title", "title", reader, error_)
    }
    if (result_totalRefundAmount == null && !error_totalRefundAmount) {
      error_ = zs5.w("totalRefundAmount", "totalRefundAmount", reader, error_)
    }
    if (result_esav == null && !error_esav) {
      error_ = zs5.w("esav", "esav", reader, error_)
    }
    // The !! below rely on every null required field having added an entry to error_, either in
    // the loop or in the checks above.
    return if (error_.isEmpty()) {
      RefundOptionsDto(
          title = result_title!!,
          usedPaymentMethodType = result_usedPaymentMethodType,
          paymentMethodMainLine = result_paymentMethodMainLine,
          refundItems = result_refundItems,
          totalRefundAmount = result_totalRefundAmount!!,
          esav = result_esav!!,
          reasons = result_reasons,
          headerAccessibility = result_headerAccessibility,
          totalRefundAmountAccessibility = result_totalRefundAmountAccessibility,
      )
    } else {
      // All collected problems go into one message, one per line.
      zn3.u(error_.joinToString(separator = "\n"))
      null
    }
  }

  override fun f(writer: wp4, value: RefundOptionsDto?) {
    // A null value writes nothing and returns early.
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    // Every key is named on each write, even when its value is null, in the same order as options.
    writer.g("title")
    titleAdapter.f(writer, value.title)
    writer.g("usedPaymentMethodType")
    usedPaymentMethodTypeAdapter.f(writer, value.usedPaymentMethodType)
    writer.g("paymentMethodMainLine")
    paymentMethodMainLineAdapter.f(writer, value.paymentMethodMainLine)
    writer.g("refundItems")
    refundItemsAdapter.f(writer, value.refundItems)
    writer.g("totalRefundAmount")
    totalRefundAmountAdapter.f(writer, value.totalRefundAmount)
    writer.g("esav")
    esavAdapter.f(writer, value.esav)
    writer.g("reasons")
    reasonsAdapter.f(writer, value.reasons)
    writer.g("headerAccessibility")
    paymentMethodMainLineAdapter.f(writer, value.headerAccessibility)
    writer.g("totalRefundAmountAccessibility")
    paymentMethodMainLineAdapter.f(writer, value.totalRefundAmountAccessibility)
    writer.f()
  }

  /**
   * A capacity of 38 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 16 for
   * "RefundOptionsDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefundOptionsDto").append(')') }
}
