/*
 * Converts InternationalAccommodationOfferDto to and from a JSON object through Moshi. The
 * constructor resolves one list adapter per property, and fromJson and toJson pass each key
 * through its matching adapter, so list elements are handled by whatever adapter Moshi resolves
 * for the element DTO. No property is required, and reading never rejects an absent or null key.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalAccommodationOfferDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternationalAccommodationOfferDto?>() {
  /**
   * selectName returns the index of a matched name here, so 0, 1 and 2 pick the area, berth and
   * seat branches in fromJson; reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("areaPreferences", "berthPreferences", "seatPreferences")

  private val nullableListOfNullableInternationalAreaDtoAdapter:
      JsonAdapter<List<InternationalAreaDto?>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      InternationalAreaDto::class.java), emptySet(), "areaPreferences")

  private val nullableListOfNullableInternationalBerthDtoAdapter:
      JsonAdapter<List<InternationalBerthDto?>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      InternationalBerthDto::class.java), emptySet(), "berthPreferences")

  private val nullableListOfNullableInternationalSeatSelectionDtoAdapter:
      JsonAdapter<List<InternationalSeatSelectionDto?>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      InternationalSeatSelectionDto::class.java), emptySet(), "seatPreferences")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalAccommodationOfferDto)"

  /**
   * No property is checked: a key that is absent or JSON null leaves its property null, and an
   * object is always built. For {"seatPreferences":[],"x":1} the result has an empty seat list,
   * null area and berth lists, and x is skipped.
   */
  override fun fromJson(reader: JsonReader): InternationalAccommodationOfferDto {
    reader.beginObject()
    var areaPreferences: List<InternationalAreaDto?>? = null
    var berthPreferences: List<InternationalBerthDto?>? = null
    var seatPreferences: List<InternationalSeatSelectionDto?>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        0 -> areaPreferences = nullableListOfNullableInternationalAreaDtoAdapter.fromJson(reader)
        1 -> berthPreferences = nullableListOfNullableInternationalBerthDtoAdapter.fromJson(reader)
        2 -> seatPreferences =
            nullableListOfNullableInternationalSeatSelectionDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return InternationalAccommodationOfferDto(
        areaPreferences = areaPreferences,
        berthPreferences = berthPreferences,
        seatPreferences = seatPreferences,
    )
  }

  /**
   * Writing needs a non-null DTO; a caller holding a nullable one must use nullSafe(), as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value_: InternationalAccommodationOfferDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("areaPreferences")
    nullableListOfNullableInternationalAreaDtoAdapter.toJson(writer, value_.areaPreferences)
    writer.name("berthPreferences")
    nullableListOfNullableInternationalBerthDtoAdapter.toJson(writer, value_.berthPreferences)
    writer.name("seatPreferences")
    nullableListOfNullableInternationalSeatSelectionDtoAdapter.toJson(writer,
        value_.seatPreferences)
    writer.endObject()
  }
}
