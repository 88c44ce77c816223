package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes RefundRequestDto. b2b is the only required key; the rest may be null or absent.
 */
public class RefundRequestDtoJsonAdapter(
  moshi: zz5,
) : ao4<RefundRequestDto>() {
  private val options: tl7 =
      tl7.A(
          "reason",
          "processId",
          "message",
          "ticketIdDuplicate",
          "b2b",
          "contact",
          "tripId",
      )

  /**
   * This nullable String adapter serves reason, processId, message, ticketIdDuplicate and tripId.
   */
  private val stringAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(),
      "reason")

  private val booleanAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(), "b2b")

  private val contactAdapter: ao4<ContactDto?> = moshi.b(ContactDto::class.java,
      emptySet(), "contact")

  override fun a(reader: fp4): RefundRequestDto? {
    var result_reason: String? = null
    var result_processId: String? = null
    var result_message: String? = null
    var result_ticketIdDuplicate: String? = null
    var result_b2b: Boolean? = null
    var result_contact: ContactDto? = null
    var result_tripId: String? = null
    // Set when b2b is present but null, so the check after the loop doesn't report it a second
    // time.
    var error_b2b: Boolean = false
    var error_ = emptySet<String>()
    reader.d()
    while(reader.n()) {
      when(reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val tmp_reason = stringAdapter.a(reader)
          result_reason = tmp_reason
        }
        1 -> {
          val tmp_processId = stringAdapter.a(reader)
          result_processId = tmp_processId
        }
        2 -> {
          val tmp_message = stringAdapter.a(reader)
          result_message = tmp_message
        }
        3 -> {
          val tmp_ticketIdDuplicate = stringAdapter.a(reader)
          result_ticketIdDuplicate = tmp_ticketIdDuplicate
        }
        4 -> {
          val tmp_b2b = booleanAdapter.a(reader)
          if (tmp_b2b != null) {
            result_b2b = tmp_b2b
          } else {
            error_b2b = true
            error_ = zs5.D("b2b", "b2b", reader, error_)
          }
        }
        5 -> {
          val tmp_contact = contactAdapter.a(reader)
          result_contact = tmp_contact
        }
        6 -> {
          val tmp_tripId = stringAdapter.a(reader)
          result_tripId = tmp_tripId
        }
        else -> {
        }
      }
    }
    reader.g()
    // Unlike the booleans in RefundReasonDto, an absent b2b is an error and does not default to
    // false.
    if (result_b2b == null && !error_b2b) {
      error_ = zs5.w("b2b", "b2b", reader, error_)
    }
    // The !! on b2b relies on an empty error_, which means b2b was read as non-null.
    return if (error_.isEmpty()) {
      RefundRequestDto(
          reason = result_reason,
          processId = result_processId,
          message = result_message,
          ticketIdDuplicate = result_ticketIdDuplicate,
          b2b = result_b2b!!,
          contact = result_contact,
          tripId = result_tripId,
      )
    } else {
      zn3.u(error_.joinToString(separator = "\n"))
      null
    }
  }

  override fun f(writer: wp4, value: RefundRequestDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("reason")
    stringAdapter.f(writer, value.reason)
    writer.g("processId")
    stringAdapter.f(writer, value.processId)
    writer.g("message")
    stringAdapter.f(writer, value.message)
    writer.g("ticketIdDuplicate")
    stringAdapter.f(writer, value.ticketIdDuplicate)
    writer.g("b2b")
    booleanAdapter.f(writer, value.b2b)
    writer.g("contact")
    contactAdapter.f(writer, value.contact)
    writer.g("tripId")
    stringAdapter.f(writer, value.tripId)
    writer.f()
  }

  /**
   * A capacity of 38 fits exactly: 21 for "GeneratedJsonAdapter(", 16 for "RefundRequestDto" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefundRequestDto").append(')') }
}
