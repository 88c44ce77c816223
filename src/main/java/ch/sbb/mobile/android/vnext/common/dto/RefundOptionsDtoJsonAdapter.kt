/*
 * Converts RefundOptionsDto to and from JSON with Moshi. Each field is handled by an adapter built
 * once in the constructor from the shared Moshi instance. fromJson walks the object key by key and
 * matches each key against the options table. It stores each decoded value in a local slot and
 * collects every problem in one error set instead of stopping at the first. Only title,
 * totalRefundAmount and esav are required; all other fields may be absent or null. toJson writes
 * all nine keys in a fixed order, using the same field adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefundOptionsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefundOptionsDto>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are keyed
   * on those positions, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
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

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val usedPaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "usedPaymentMethodType")

  /**
   * This nullable String adapter also handles headerAccessibility and
   * totalRefundAmountAccessibility, since all three are nullable strings.
   */
  private val paymentMethodMainLineAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentMethodMainLine")

  private val refundItemsAdapter: JsonAdapter<List<RefundItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefundItemDto::class.java), emptySet(),
          "refundItems")

  private val totalRefundAmountAdapter: JsonAdapter<PriceDto.PriceAmountDto> =
      moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "totalRefundAmount")

  private val esavAdapter: JsonAdapter<RefundEsavDto> = moshi.adapter(RefundEsavDto::class.java,
      emptySet(), "esav")

  private val reasonsAdapter: JsonAdapter<List<RefundReasonDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefundReasonDto::class.java), emptySet(),
          "reasons")

  override fun fromJson(reader: JsonReader): RefundOptionsDto? {
    // Every slot starts as null so the checks after the loop can tell which keys never appeared; a
    // repeated key overwrites the earlier value.
    var result_title: String? = null
    var result_usedPaymentMethodType: PaymentMethodType? = null
    var result_paymentMethodMainLine: String? = null
    var result_refundItems: List<RefundItemDto>? = null
    var result_totalRefundAmount: PriceDto.PriceAmountDto? = null
    var result_esav: RefundEsavDto? = null
    var result_reasons: List<RefundReasonDto>? = null
    var result_headerAccessibility: String? = null
    var result_totalRefundAmountAccessibility: String? = null
    // These flags mark a required field that was present but null, so the missing-property check
    // does not add a second message for it. For {"title": null} only the unexpected-null message
    // is kept.
    var error_title: Boolean = false
    var error_totalRefundAmount: Boolean = false
    var error_esav: Boolean = false
    // Errors accumulate here and are joined with newlines into one JsonDataException, so a payload
    // lacking both title and esav reports both at once.
    var error_ = emptySet<String>()
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // An unmatched name is left unread by selectName, so it is skipped before its value;
          // unknown keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp_title = titleAdapter.fromJson(reader)
          if (tmp_title != null) {
            result_title = tmp_title
          } else {
            // A later valid title in the same object does not undo this, because the flag and the
            // recorded error stay for the rest of the read.
            error_title = true
            error_ = JsonErrors.unexpectedNull("title", "title", reader, error_)
          }
        }
        1 -> {
          val tmp_usedPaymentMethodType = usedPaymentMethodTypeAdapter.fromJson(reader)
          result_usedPaymentMethodType = tmp_usedPaymentMethodType
        }
        2 -> {
          val tmp_paymentMethodMainLine = paymentMethodMainLineAdapter.fromJson(reader)
          result_paymentMethodMainLine = tmp_paymentMethodMainLine
        }
        3 -> {
          val tmp_refundItems = refundItemsAdapter.fromJson(reader)
          result_refundItems = tmp_refundItems
        }
        4 -> {
          val tmp_totalRefundAmount = totalRefundAmountAdapter.fromJson(reader)
          if (tmp_totalRefundAmount != null) {
            result_totalRefundAmount = tmp_totalRefundAmount
          } else {
            error_totalRefundAmount = true
            error_ = JsonErrors.unexpectedNull("totalRefundAmount", "totalRefundAmount", reader, error_)
          }
        }
        5 -> {
          val tmp_esav = esavAdapter.fromJson(reader)
          if (tmp_esav != null) {
            result_esav = tmp_esav
          } else {
            error_esav = true
            error_ = JsonErrors.unexpectedNull("esav", "esav", reader, error_)
          }
        }
        6 -> {
          val tmp_reasons = reasonsAdapter.fromJson(reader)
          result_reasons = tmp_reasons
        }
        7 -> {
          val tmp_headerAccessibility = paymentMethodMainLineAdapter.fromJson(reader)
          result_headerAccessibility = tmp_headerAccessibility
        }
        8 -> {
          val tmp_totalRefundAmountAccessibility = paymentMethodMainLineAdapter.fromJson(reader)
          result_totalRefundAmountAccessibility = tmp_totalRefundAmountAccessibility
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, once every key has been seen.
    if (result_title == null && !error_title) {
      error_ = JsonErrors.missingProperty("title", "title", reader, error_)
    }
    if (result_totalRefundAmount == null && !error_totalRefundAmount) {
      error_ = JsonErrors.missingProperty("totalRefundAmount", "totalRefundAmount", reader, error_)
    }
    if (result_esav == null && !error_esav) {
      error_ = JsonErrors.missingProperty("esav", "esav", reader, error_)
    }
    // The !! calls below hold on this path: an empty error set means each required slot received a
    // non-null value.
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
      throw JsonDataException(error_.joinToString(separator = "\n"))
      null
    }
  }

  /**
   * A null value is rejected, and the message tells callers to wrap the adapter with nullSafe().
   * Every property is written, so whether null fields appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: RefundOptionsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("usedPaymentMethodType")
    usedPaymentMethodTypeAdapter.toJson(writer, value.usedPaymentMethodType)
    writer.name("paymentMethodMainLine")
    paymentMethodMainLineAdapter.toJson(writer, value.paymentMethodMainLine)
    writer.name("refundItems")
    refundItemsAdapter.toJson(writer, value.refundItems)
    writer.name("totalRefundAmount")
    totalRefundAmountAdapter.toJson(writer, value.totalRefundAmount)
    writer.name("esav")
    esavAdapter.toJson(writer, value.esav)
    writer.name("reasons")
    reasonsAdapter.toJson(writer, value.reasons)
    writer.name("headerAccessibility")
    paymentMethodMainLineAdapter.toJson(writer, value.headerAccessibility)
    writer.name("totalRefundAmountAccessibility")
    paymentMethodMainLineAdapter.toJson(writer, value.totalRefundAmountAccessibility)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact result length: 21 characters for GeneratedJsonAdapter(, 16 for
   * RefundOptionsDto and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefundOptionsDto").append(')') }
}
