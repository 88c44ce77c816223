/*
 * Reads and writes InternationalTicketAccommodationSeatPreferenceDto as a JSON object with the
 * keys "title" and "seatPreference", passing each value to a String or SeatPreference adapter
 * obtained from Moshi. fromJson walks the object once and keeps, for each field, its value plus a
 * flag set when the key held JSON null. After the object closes it adds a missing-property message
 * for any field that is neither set nor flagged, then throws one JsonDataException with every
 * message. toJson writes both keys in a fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreference
import kotlin.KotlinNullPointerException

public class InternationalTicketAccommodationSeatPreferenceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InternationalTicketAccommodationSeatPreferenceDto>() {
  /**
   * selectName returns 0 for "title", 1 for "seatPreference" and -1 for any other key, so this
   * order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "seatPreference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val seatPreferenceAdapter: JsonAdapter<SeatPreference> =
      moshi.adapter(SeatPreference::class.java, emptySet(), "seatPreference")

  public override fun fromJson(reader: JsonReader): InternationalTicketAccommodationSeatPreferenceDto {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var seatPreference: SeatPreference? = null
    // These flags stop a field that arrived as explicit null from also being reported as missing,
    // so {"title":null} gives one message for title rather than two.
    var titleWasNull = false
    var seatPreferenceWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val titleValue = stringAdapter.fromJson(reader)
          if (titleValue == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            // With a duplicate key, a later non-null value overwrites an earlier one. An earlier
            // null still leaves its error recorded.
            title = titleValue
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's value, including any nested object, so the next
          // hasNext sees the following name.
          reader.skipValue()
        }
        1 -> {
          val seatPreferenceValue = seatPreferenceAdapter.fromJson(reader)
          if (seatPreferenceValue == null) {
            errors = errors + Util.unexpectedNull("seatPreference", "seatPreference", reader).message
            seatPreferenceWasNull = true
          } else {
            seatPreference = seatPreferenceValue
          }
        }
      }
    }
    reader.endObject()
    // Example: {"title":"Window"} leaves seatPreference null and unflagged, so exactly one
    // missing-property message is thrown.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (seatPreference == null && !seatPreferenceWasNull) {
      errors = errors + Util.missingProperty("seatPreference", "seatPreference", reader).message
    }
    // Errors are kept in a Set, so identical messages collapse into one. Getting past this check
    // means both fields were assigned, so the !! below cannot fail.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InternationalTicketAccommodationSeatPreferenceDto(
        title = title!!,
        seatPreference = seatPreference!!)
  }

  public override fun toJson(writer: JsonWriter,
      value_: InternationalTicketAccommodationSeatPreferenceDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("seatPreference")
    seatPreferenceAdapter.toJson(writer, value_.seatPreference)
    writer.endObject()
  }

  /**
   * 78 only sizes the builder; the resulting text is 71 characters.
   */
  public override fun toString(): String =
      buildString(78) {
          append("GeneratedJsonAdapter(").append("InternationalTicketAccommodationSeatPreferenceDto")
              .append(')')
      }
}
