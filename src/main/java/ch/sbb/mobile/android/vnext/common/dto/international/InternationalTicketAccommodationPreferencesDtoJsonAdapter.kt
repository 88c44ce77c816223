/*
 * Maps the preferences DTO to and from a JSON object with two optional array keys, areaPreferences
 * and seatPreferences. Each key is handled by a List adapter that Moshi builds for the element
 * type. Unlike the sibling adapters, neither key is required: a missing key or a JSON null leaves
 * the field null, and unknown keys are skipped.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InternationalTicketAccommodationPreferencesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalTicketAccommodationPreferencesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("areaPreferences", "seatPreferences")

  /**
   * Types.newParameterizedType builds the List type with its element type, so Moshi returns an
   * adapter that reads a JSON array element by element using the element type's adapter.
   */
  private val nullableListOfInternationalTicketAccommodationAreaPreferenceDtoAdapter:
      JsonAdapter<List<InternationalTicketAccommodationAreaPreferenceDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InternationalTicketAccommodationAreaPreferenceDto::class.java), emptySet(), "areaPreferences")

  private val nullableListOfInternationalTicketAccommodationSeatPreferenceDtoAdapter:
      JsonAdapter<List<InternationalTicketAccommodationSeatPreferenceDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalTicketAccommodationSeatPreferenceDto::class.java), emptySet(), "seatPreferences")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"InternationalTicketAccommodationPreferencesDto"})"

  override fun fromJson(reader: JsonReader): InternationalTicketAccommodationPreferencesDto {
    val errors: Set<String?> = emptySet()
    var areaPreferences: List<InternationalTicketAccommodationAreaPreferenceDto>? = null
    var seatPreferences: List<InternationalTicketAccommodationSeatPreferenceDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key replaces the earlier list instead of merging with it.
          areaPreferences = nullableListOfInternationalTicketAccommodationAreaPreferenceDtoAdapter.fromJson(reader)
        }
        1 -> {
          seatPreferences = nullableListOfInternationalTicketAccommodationSeatPreferenceDtoAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InternationalTicketAccommodationPreferencesDto(
        areaPreferences = areaPreferences,
        seatPreferences = seatPreferences
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalTicketAccommodationPreferencesDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the same order they are declared in options.
    writer.beginObject()
    writer.name("areaPreferences")
    nullableListOfInternationalTicketAccommodationAreaPreferenceDtoAdapter.toJson(writer,
        value.areaPreferences)
    writer.name("seatPreferences")
    nullableListOfInternationalTicketAccommodationSeatPreferenceDtoAdapter.toJson(writer,
        value.seatPreferences)
    writer.endObject()
  }
}
