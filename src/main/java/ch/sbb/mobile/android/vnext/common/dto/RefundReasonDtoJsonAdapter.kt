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
 * Reads and writes RefundReasonDto. id, title and description must be present and non-null; the
 * three booleans default to false only when their key is absent.
 */
public class RefundReasonDtoJsonAdapter(
  moshi: zz5,
) : ao4<RefundReasonDto>() {
  private val options: tl7 =
      tl7.A(
          "id",
          "title",
          "description",
          "showTicketSelector",
          "attachmentsTitle",
          "attachmentsLabel",
          "attachmentRequired",
          "refundAccordingToTariff",
      )

  /**
   * This one String adapter serves id, title and description, while the nullable strings use their
   * own adapter.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(), "showTicketSelector")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "attachmentsTitle")

  override fun a(reader: fp4): RefundReasonDto? {
    var result_id: String? = null
    var result_title: String? = null
    var result_description: String? = null
    var result_showTicketSelector: Boolean? = null
    var result_attachmentsTitle: String? = null
    var result_attachmentsLabel: String? = null
    var result_attachmentRequired: Boolean? = null
    var result_refundAccordingToTariff: Boolean? = null
    // Only the three strings have flags, because the booleans have no missing-key check and so
    // can't be reported twice.
    var error_id: Boolean = false
    var error_title: Boolean = false
    var error_description: Boolean = false
    var error_ = emptySet<String>()
    reader.d()
    while(reader.n()) {
      when(reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val tmp_id = stringAdapter.a(reader)
          if (tmp_id != null) {
            result_id = tmp_id
          } else {
            error_id = true
            error_ = zs5.D("id", "id", reader, error_)
          }
        }
        1 -> {
          val tmp_title = stringAdapter.a(reader)
          if (tmp_title != null) {
            result_title = tmp_title
          } else {
            error_title = true
            error_ = zs5.D("title", "title", reader, error_)
          }
        }
        2 -> {
          val tmp_description = stringAdapter.a(reader)
          if (tmp_description != null) {
            result_description = tmp_description
          } else {
            error_description = true
            error_ = zs5.D("description", "description", reader, error_)
          }
        }
        // An explicit null here still fails the whole parse, unlike an absent key, which falls
        // back to false. The same holds for the other two booleans.
        3 -> {
          val tmp_showTicketSelector = booleanAdapter.a(reader)
          if (tmp_showTicketSelector != null) {
            result_showTicketSelector = tmp_showTicketSelector
          } else {
            error_ = zs5.D("showTicketSelector", "showTicketSelector", reader, error_)
          }
        }
        4 -> {
          val tmp_attachmentsTitle = nullableStringAdapter.a(reader)
          result_attachmentsTitle = tmp_attachmentsTitle
        }
        5 -> {
          val tmp_attachmentsLabel = nullableStringAdapter.a(reader)
          result_attachmentsLabel = tmp_attachmentsLabel
        }
        6 -> {
          val tmp_attachmentRequired = booleanAdapter.a(reader)
          if (tmp_attachmentRequired != null) {
            result_attachmentRequired = tmp_attachmentRequired
          } else {
            error_ = zs5.D("attachmentRequired", "attachmentRequired", reader, error_)
          }
        }
        7 -> {
          val tmp_refundAccordingToTariff = booleanAdapter.a(reader)
          if (tmp_refundAccordingToTariff != null) {
            result_refundAccordingToTariff = tmp_refundAccordingToTariff
          } else {
            error_ = zs5.D("refundAccordingToTariff", "refundAccordingToTariff",
                reader, error_)
          }
        }
        else -> {
        }
      }
    }
    reader.g()
    // Each of these fires only when its key never appeared, so a present-but-null key is reported
    // once.
    if (result_id == null && !error_id) {
      error_ = zs5.w("id", "id", reader, error_)
    }
    if (result_title == null && !error_title) {
      error_ = zs5.w("title", "title", reader, error_)
    }
    if (result_description == null && !error_description) {
      error_ = zs5.w("description", "description", reader, error_)
    }
    // The !! below hold because each null or absent string field added an entry to error_.
    return if (error_.isEmpty()) {
      // Absent boolean fields fall back to false
      RefundReasonDto(
          id = result_id!!,
          title = result_title!!,
          description = result_description!!,
          showTicketSelector = result_showTicketSelector ?: false,
          attachmentsTitle = result_attachmentsTitle,
          attachmentsLabel = result_attachmentsLabel,
          attachmentRequired = result_attachmentRequired ?: false,
          refundAccordingToTariff = result_refundAccordingToTariff ?: false,
      )
    } else {
      // All collected problems go into one message, one per line.
      zn3.u(error_.joinToString(separator = "\n"))
      null
    }
  }

  override fun f(writer: wp4, value: RefundReasonDto?) {
    // A null value writes nothing and returns early.
    if (value == null) {
      sca.b()
      return
    }
    // Every key is written on each call, in the same order as options.
    writer.d()
    writer.g("id")
    stringAdapter.f(writer, value.id)
    writer.g("title")
    stringAdapter.f(writer, value.title)
    writer.g("description")
    stringAdapter.f(writer, value.description)
    writer.g("showTicketSelector")
    booleanAdapter.f(writer, value.showTicketSelector)
    writer.g("attachmentsTitle")
    nullableStringAdapter.f(writer, value.attachmentsTitle)
    writer.g("attachmentsLabel")
    nullableStringAdapter.f(writer, value.attachmentsLabel)
    writer.g("attachmentRequired")
    booleanAdapter.f(writer, value.attachmentRequired)
    writer.g("refundAccordingToTariff")
    booleanAdapter.f(writer, value.refundAccordingToTariff)
    writer.f()
  }

  /**
   * A capacity of 37 fits exactly: 21 for "GeneratedJsonAdapter(", 15 for "RefundReasonDto" and 1
   * for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RefundReasonDto").append(')') }
}
