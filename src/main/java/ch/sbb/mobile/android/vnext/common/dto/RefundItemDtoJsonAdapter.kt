package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.NullValueErrors
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Generated JsonAdapter for [RefundItemDto].
 */
public class RefundItemDtoJsonAdapter(
    moshi: zz5
) : ao4<RefundItemDto>() {
  /**
   * Position in this list is the branch number used in a(): "title" is 0 and "accessibility" is 7,
   * so reordering names here requires renumbering the when.
   */
  private val options: tl7 = tl7.A("title", 
      "subtitle", "price", "partialRefundInfo", "sections", "subject", "refundHint", "accessibility")

  private val titleAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "title")

  /**
   * This nullable String adapter is also reused for refundHint and accessibility.
   */
  private val subtitleAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(),
      "subtitle")

  private val priceAdapter: ao4<PriceDto?> = moshi.b(PriceDto::class.java,
      emptySet(), "price")

  private val partialRefundInfoAdapter: ao4<PartialRefundInfoDto?> =
      moshi.b(PartialRefundInfoDto::class.java, emptySet(), "partialRefundInfo")

  private val nullableListOfTicketTitleLineDtoAdapter: ao4<List<TicketTitleLineDto>?> =
      moshi.b(fuf.l(List::class.java, TicketTitleLineDto::class.java),
      emptySet(), "sections")

  private val subjectAdapter: ao4<RefundItemSubjectDto?> =
      moshi.b(RefundItemSubjectDto::class.java, emptySet(), "subject")

  override fun a(reader: fp4): RefundItemDto? {
    var title: String? = null
	
    var subtitle: String? = null
	
    var price: PriceDto? = null
	
    var partialRefundInfo: PartialRefundInfoDto? = null
	
    var sections: List<TicketTitleLineDto>? = null
	
    var subject: RefundItemSubjectDto? = null
	
    var refundHint: String? = null
	
    var accessibility: String? = null
	reader.d()
    var errorMessages: Set<String> = emptySet()
	// An explicit null title is reported inside the loop; this flag keeps it from being reported a
	// second time as missing after the loop.
	var titleWasNull = false
	while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val value = titleAdapter.a(reader)
          if (value == null) {
            errorMessages =
          		  BundleUtils.errorSetWithMessage("title", "title", reader, errorMessages)
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          subtitle = subtitleAdapter.a(reader)
        }
        2 -> {
          price = priceAdapter.a(reader)
        }
        3 -> {
          partialRefundInfo = partialRefundInfoAdapter.a(reader)
        }
        4 -> {
          sections = nullableListOfTicketTitleLineDtoAdapter.a(reader)
        }
        5 -> {
          subject = subjectAdapter.a(reader)
        }
        6 -> {
          refundHint = subtitleAdapter.a(reader)
        }
        7 -> {
          accessibility = subtitleAdapter.a(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // The key never appeared at all, which is reported as its own error.
    if (!titleWasNull && title == null) {
      errorMessages = BundleUtils.errorSetFromMessage("title", "title", reader, errorMessages)
    }

    // Construction happens only with no errors, so title!! is reached only after a non-null title
    // was read. Otherwise the messages go to fail one per line, and null is returned if that call
    // returns.
    val result = if (errorMessages.isEmpty()) RefundItemDto(
        title = title!!,
        subtitle = subtitle,
        price = price,
        partialRefundInfo = partialRefundInfo,
        sections = sections,
        subject = subject,
        refundHint = refundHint,
        accessibility = accessibility
    ) else {
        ArgumentChecker.fail(errorMessages.joinToString("\n"))
        null
    }
    return result
  }

  /**
   * A null value is refused. Otherwise all eight keys are written in declaration order, including
   * keys whose values are null.
   */
  override fun f(writer: wp4, value: RefundItemDto?) {
    if (value == null) {
      NullValueErrors.throwNullValue()
      return
    }
    writer.d()
	
    writer.g("title")
	titleAdapter.f(writer, value.title)
	
    writer.g("subtitle")
	subtitleAdapter.f(writer, value.subtitle)
	
    writer.g("price")
	priceAdapter.f(writer, value.price)
	
    writer.g("partialRefundInfo")
	partialRefundInfoAdapter.f(writer, value.partialRefundInfo)
	
    writer.g("sections")
	nullableListOfTicketTitleLineDtoAdapter.f(writer, value.sections)
	
    writer.g("subject")
	subjectAdapter.f(writer, value.subject)
	
    writer.g("refundHint")
	subtitleAdapter.f(writer, value.refundHint)
	
    writer.g("accessibility")
	subtitleAdapter.f(writer, value.accessibility)
	writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefundItemDto)"
}
