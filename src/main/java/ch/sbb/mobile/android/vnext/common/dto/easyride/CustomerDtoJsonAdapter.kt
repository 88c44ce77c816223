/*
 * Turns CustomerDto into a JSON object with required firstName, lastName and dateOfBirth keys, and
 * back again. Both names share one String adapter. The date goes through whatever LocalDate
 * adapter the given Moshi resolves when this adapter is built, so the date's JSON form is decided
 * there. Reading visits each key once, drops unknown ones and throws a single JsonDataException
 * listing every null or absent field. Writing puts the three keys in fixed order and rejects a
 * null customer.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

public class CustomerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName",
      "lastName", "dateOfBirth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Resolved once at construction, so a Moshi that cannot supply a LocalDate adapter fails here
   * rather than during a read.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "dateOfBirth")

  override fun fromJson(reader: JsonReader): CustomerDto? {
    reader.beginObject()
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: LocalDate? = null
    var missingProperty: Set<String> = emptySet()
    // Each flag means the key was present but null. Together with a still-null value, the flags
    // separate a field sent as null from one never sent.
    var firstNameFlag = false
    var lastNameFlag = false
    var dateOfBirthFlag = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("firstName", "firstName", reader, missingProperty)
            firstNameFlag = true
          } else {
            firstName = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("lastName", "lastName", reader, missingProperty)
            lastNameFlag = true
          } else {
            lastName = value
          }
          continue
        }
        2 -> {
          val value = localDateAdapter.fromJson(reader)
          if (value == null) {
            // The returned set replaces missingProperty, so entries from several keys build up
            // before anything is thrown.
            missingProperty = JsonErrors.unexpectedNull("dateOfBirth", "dateOfBirth", reader, missingProperty)
            dateOfBirthFlag = true
          } else {
            dateOfBirth = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.endObject()
    if (!firstNameFlag && firstName == null) {
      missingProperty = JsonErrors.missingProperty("firstName", "firstName", reader, missingProperty)
    }
    if (!lastNameFlag && lastName == null) {
      missingProperty = JsonErrors.missingProperty("lastName", "lastName", reader, missingProperty)
    }
    if (!dateOfBirthFlag && dateOfBirth == null) {
      missingProperty = JsonErrors.missingProperty("dateOfBirth", "dateOfBirth", reader, missingProperty)
    }
    // Example: {"firstName":"A","dateOfBirth":null} yields an unexpected-null entry for
    // dateOfBirth and a missing entry for lastName, thrown as two lines.
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
      return null
    }
    // Each !! is reached only after the error set stayed empty, which rules out a null in every
    // field.
    return CustomerDto(
        firstName = firstName!!,
        lastName = lastName!!,
        dateOfBirth = dateOfBirth!!
        )
  }

  override fun toJson(writer: JsonWriter, value: CustomerDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("dateOfBirth")
    localDateAdapter.toJson(writer, value.dateOfBirth)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CustomerDto)"
}
