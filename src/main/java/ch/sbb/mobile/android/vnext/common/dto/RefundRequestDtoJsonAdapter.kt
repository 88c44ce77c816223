/*
 * Converts RefundRequestDto to and from JSON with Moshi. fromJson accepts keys in any order, skips
 * unknown ones and leaves absent nullable fields as null. b2b is the only required field; a null
 * or missing b2b produces a JsonDataException. toJson writes all seven keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RefundRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefundRequestDto>() {
  /**
   * The positions in this list are the indexes the when branches in fromJson match on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "reason",
          "processId",
          "message",
          "ticketIdDuplicate",
          "b2b",
          "contact",
          "tripId",
      )

  /**
   * Typed String? and shared by the five string fields reason, processId, message,
   * ticketIdDuplicate and tripId, so a JSON null passes through for each of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "b2b")

  private val contactAdapter: JsonAdapter<ContactDto?> = moshi.adapter(ContactDto::class.java,
      emptySet(), "contact")

  override fun fromJson(reader: JsonReader): RefundRequestDto? {
    var result_reason: String? = null
    var result_processId: String? = null
    var result_message: String? = null
    var result_ticketIdDuplicate: String? = null
    var result_b2b: Boolean? = null
    var result_contact: ContactDto? = null
    var result_tripId: String? = null
    // Set when b2b is present but null, so the missing-property check below does not report it
    // twice.
    var error_b2b: Boolean = false
    var error_ = emptySet<String>()
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unknown name unread, so the name is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val tmp_reason = stringAdapter.fromJson(reader)
          result_reason = tmp_reason
        }
        1 -> {
          val tmp_processId = stringAdapter.fromJson(reader)
          result_processId = tmp_processId
        }
        2 -> {
          val tmp_message = stringAdapter.fromJson(reader)
          result_message = tmp_message
        }
        3 -> {
          val tmp_ticketIdDuplicate = stringAdapter.fromJson(reader)
          result_ticketIdDuplicate = tmp_ticketIdDuplicate
        }
        4 -> {
          val tmp_b2b = booleanAdapter.fromJson(reader)
          if (tmp_b2b != null) {
            result_b2b = tmp_b2b
          } else {
            error_b2b = true
            error_ = JsonErrors.unexpectedNull("b2b", "b2b", reader, error_)
          }
        }
        5 -> {
          val tmp_contact = contactAdapter.fromJson(reader)
          result_contact = tmp_contact
        }
        6 -> {
          val tmp_tripId = stringAdapter.fromJson(reader)
          result_tripId = tmp_tripId
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // For input without a b2b key, such as {"reason": "x"}, this adds the only error and fromJson
    // throws.
    if (result_b2b == null && !error_b2b) {
      error_ = JsonErrors.missingProperty("b2b", "b2b", reader, error_)
    }
    // An empty error set means result_b2b was assigned a value, so the !! holds.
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
      throw JsonDataException(error_.joinToString(separator = "\n"))
      null
    }
  }

  /**
   * A null value is rejected. contact is written through ContactDto's own adapter, and every
   * string field shares one nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value: RefundRequestDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("processId")
    stringAdapter.toJson(writer, value.processId)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("ticketIdDuplicate")
    stringAdapter.toJson(writer, value.ticketIdDuplicate)
    writer.name("b2b")
    booleanAdapter.toJson(writer, value.b2b)
    writer.name("contact")
    contactAdapter.toJson(writer, value.contact)
    writer.name("tripId")
    stringAdapter.toJson(writer, value.tripId)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for GeneratedJsonAdapter(, 16 for RefundRequestDto and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefundRequestDto").append(')') }
}
