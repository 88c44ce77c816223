/*
 * Converts ContactDto to and from a JSON object with five optional string properties, all handled
 * by a single nullable String adapter. The JSON key form corresponds to salutation in both
 * directions, and the other keys match the property names.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactDto>() {
  /**
   * Order matters: each name's index is the case number fromJson uses to pick the field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("form", "firstName",
          "lastName", "email", "phone")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "salutation")

  override fun toString(): String = "GeneratedJsonAdapter(ContactDto)"

  /**
   * A missing or null key leaves that field null. Unknown keys are skipped with their values, and
   * a repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader): ContactDto {
    reader.beginObject()
    var salutation: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> salutation = stringAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader)
        4 -> phone = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ContactDto(salutation, firstName, lastName, email, phone
    )
  }

  /**
   * Rejects a null value, then writes all five keys, form first.
   */
  override fun toJson(writer: JsonWriter, value: ContactDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("form"); stringAdapter.toJson(writer, value.salutation)
    writer.name("firstName"); stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName"); stringAdapter.toJson(writer, value.lastName)
    writer.name("email"); stringAdapter.toJson(writer, value.email)
    writer.name("phone"); stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
