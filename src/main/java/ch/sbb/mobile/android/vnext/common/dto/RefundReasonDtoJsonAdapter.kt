/*
 * Converts RefundReasonDto to and from JSON with Moshi using three shared adapters: one for
 * required strings, one for booleans and one for the nullable attachment texts. fromJson accepts
 * keys in any order and ignores unknown ones. It gathers null or missing required values into one
 * error set, which is thrown as a single JsonDataException. id, title and description must be
 * present and non-null. A boolean may be absent and then default, but an explicit null is still
 * reported. toJson writes all eight keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefundReasonDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefundReasonDto>() {
  /**
   * selectName returns the position of a matched name in this list, and the when branches in
   * fromJson rely on that order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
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
   * One non-null String adapter serves id, title and description; the caller turns its null result
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the primitive boolean class and shared by showTicketSelector, attachmentRequired
   * and refundAccordingToTariff.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showTicketSelector")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "attachmentsTitle")

  override fun fromJson(reader: JsonReader): RefundReasonDto? {
    var result_id: String? = null
    var result_title: String? = null
    var result_description: String? = null
    // The boolean slots stay null when their key is absent, which lets the constructor call apply
    // its false default.
    var result_showTicketSelector: Boolean? = null
    var result_attachmentsTitle: String? = null
    var result_attachmentsLabel: String? = null
    var result_attachmentRequired: Boolean? = null
    var result_refundAccordingToTariff: Boolean? = null
    // Only the three required strings get these flags, because no missing-property check runs for
    // the booleans.
    var error_id: Boolean = false
    var error_title: Boolean = false
    var error_description: Boolean = false
    var error_ = emptySet<String>()
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // The unmatched name is skipped first, then its value, since selectName leaves an
          // unknown name unread.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp_id = stringAdapter.fromJson(reader)
          if (tmp_id != null) {
            result_id = tmp_id
          } else {
            error_id = true
            error_ = JsonErrors.unexpectedNull("id", "id", reader, error_)
          }
        }
        1 -> {
          val tmp_title = stringAdapter.fromJson(reader)
          if (tmp_title != null) {
            result_title = tmp_title
          } else {
            error_title = true
            error_ = JsonErrors.unexpectedNull("title", "title", reader, error_)
          }
        }
        2 -> {
          val tmp_description = stringAdapter.fromJson(reader)
          if (tmp_description != null) {
            result_description = tmp_description
          } else {
            error_description = true
            error_ = JsonErrors.unexpectedNull("description", "description", reader, error_)
          }
        }
        3 -> {
          val tmp_showTicketSelector = booleanAdapter.fromJson(reader)
          if (tmp_showTicketSelector != null) {
            result_showTicketSelector = tmp_showTicketSelector
          } else {
            // A null boolean is an error even though an absent one is not: {"showTicketSelector":
            // null} fails, while omitting the key gives false.
            error_ = JsonErrors.unexpectedNull("showTicketSelector", "showTicketSelector", reader, error_)
          }
        }
        4 -> {
          val tmp_attachmentsTitle = nullableStringAdapter.fromJson(reader)
          result_attachmentsTitle = tmp_attachmentsTitle
        }
        5 -> {
          val tmp_attachmentsLabel = nullableStringAdapter.fromJson(reader)
          result_attachmentsLabel = tmp_attachmentsLabel
        }
        6 -> {
          val tmp_attachmentRequired = booleanAdapter.fromJson(reader)
          if (tmp_attachmentRequired != null) {
            result_attachmentRequired = tmp_attachmentRequired
          } else {
            error_ = JsonErrors.unexpectedNull("attachmentRequired", "attachmentRequired", reader, error_)
          }
        }
        7 -> {
          val tmp_refundAccordingToTariff = booleanAdapter.fromJson(reader)
          if (tmp_refundAccordingToTariff != null) {
            result_refundAccordingToTariff = tmp_refundAccordingToTariff
          } else {
            error_ = JsonErrors.unexpectedNull("refundAccordingToTariff", "refundAccordingToTariff",
                reader, error_)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // These run after endObject so every key has been seen; a field that was explicitly null is
    // already reported and is not reported again as missing.
    if (result_id == null && !error_id) {
      error_ = JsonErrors.missingProperty("id", "id", reader, error_)
    }
    if (result_title == null && !error_title) {
      error_ = JsonErrors.missingProperty("title", "title", reader, error_)
    }
    if (result_description == null && !error_description) {
      error_ = JsonErrors.missingProperty("description", "description", reader, error_)
    }
    // The !! on the three strings holds because an empty error set means each received a non-null
    // value.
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
      throw JsonDataException(error_.joinToString(separator = "\n"))
      null
    }
  }

  /**
   * A null value is rejected outright. The booleans are always written, and the attachment texts
   * go through the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value: RefundReasonDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("showTicketSelector")
    booleanAdapter.toJson(writer, value.showTicketSelector)
    writer.name("attachmentsTitle")
    nullableStringAdapter.toJson(writer, value.attachmentsTitle)
    writer.name("attachmentsLabel")
    nullableStringAdapter.toJson(writer, value.attachmentsLabel)
    writer.name("attachmentRequired")
    booleanAdapter.toJson(writer, value.attachmentRequired)
    writer.name("refundAccordingToTariff")
    booleanAdapter.toJson(writer, value.refundAccordingToTariff)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 for GeneratedJsonAdapter(, 15 for RefundReasonDto and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RefundReasonDto").append(')') }
}
