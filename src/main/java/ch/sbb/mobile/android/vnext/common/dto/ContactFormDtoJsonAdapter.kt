/*
 * Reads and writes ContactFormDto as a JSON object with Moshi. contactDetails goes through the
 * ContactDto adapter from the Moshi instance, and both text fields share one String adapter. Every
 * property is nullable and has no default, so a missing key, an explicit null and an unknown key
 * all let parsing go on. The object is built from whatever values were found.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactFormDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactFormDto>() {
  /**
   * Position in this list is the number selectName returns, and the when in fromJson switches on
   * it; -1 stands for an unlisted name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactDetails", "contactReason",
      "message")

  private val contactDtoAdapter: JsonAdapter<ContactDto?> =
      moshi.adapter(ContactDto::class.java, emptySet(), "contactDetails")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contactReason")

  override fun fromJson(reader: JsonReader): ContactFormDto {
    val errors: Set<String?> = emptySet()
    var contactDetails: ContactDto? = null
    var contactReason: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> contactDetails = contactDtoAdapter.fromJson(reader)
        1 -> contactReason = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a whole nested object or array, so unknown structured fields do
          // not disturb the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ContactFormDto(
        contactDetails = contactDetails,
        contactReason = contactReason,
        message = message,
    )
  }

  /**
   * Keys are always written in the order contactDetails, contactReason, message, whatever their
   * values.
   */
  override fun toJson(writer: JsonWriter, value: ContactFormDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactDetails")
    contactDtoAdapter.toJson(writer, value.contactDetails)
    writer.name("contactReason")
    stringAdapter.toJson(writer, value.contactReason)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContactFormDto").append(')') }
}
