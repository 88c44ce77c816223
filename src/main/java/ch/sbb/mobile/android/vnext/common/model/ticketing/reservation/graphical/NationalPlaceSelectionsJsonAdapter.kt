/*
 * Reads and writes NationalPlaceSelections as a JSON object with the keys reservationItemToken and
 * places, delegating the values to Moshi adapters for String and List<SelectedPlace>. fromJson
 * gathers null and missing-property problems into one error set and throws a single
 * JsonDataException listing them, rather than stopping at the first one.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NationalPlaceSelectionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NationalPlaceSelections>() {
    /**
     * With these options selectName returns 0 for the token key, 1 for places, or -1 for any other
     * key.
     */
    private val options3: JsonReader.Options = JsonReader.Options.of("reservationItemToken","places")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
      "reservationItemToken")

    private val listOfSelectedPlaceAdapter: JsonAdapter<List<SelectedPlace>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
        SelectedPlace::class.java), emptySet(),
      "places")

  override fun fromJson(reader: JsonReader): NationalPlaceSelections? {
    var reservationItemToken: String? = null
    var places: List<SelectedPlace>? = null
    // true once a null value has already been reported for the property
    var reservationItemTokenSet: kotlin.Boolean = false
    var placesSet: kotlin.Boolean = false
      // Each JsonErrors call receives the current set and its result replaces it, so errors
      // accumulate over the whole object.
      var errors = emptySet<Exception>()
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options3)) {
              0 -> {
                  reservationItemToken = stringAdapter.fromJson(reader)
                  if (reservationItemToken == null) {
                      errors = JsonErrors.unexpectedNull("reservationItemToken",
                          "reservationItemToken", reader, errors)
                      reservationItemTokenSet = true
                  }
              }
              1 -> {
                  places = listOfSelectedPlaceAdapter.fromJson(reader)
                  if (places == null) {
                      errors = JsonErrors.unexpectedNull("places",
                          "places", reader, errors)
                      placesSet = true
                  }
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping both the unknown name and its value, whatever its nesting, leaves the
                  // loop positioned at the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A property counts as missing only if it never appeared, so one already reported as an
      // explicit null is not reported twice. For {"places": null} this yields an unexpected-null
      // error for places and a missing-property error for the token.
      if (!reservationItemTokenSet && reservationItemToken == null) {
          errors = JsonErrors.missingProperty("reservationItemToken",
              "reservationItemToken", reader, errors)
      }
      if (!placesSet && places == null) {
          errors = JsonErrors.missingProperty("places",
              "places", reader, errors)
      }
      // With no errors both locals were set non-null, so the !! assertions hold. Otherwise all
      // messages are joined by newlines into the exception.
      if (errors.size == 0) {
          return NationalPlaceSelections(
                reservationItemToken!!,
                places!!
          )
      }
      throw JsonDataException(errors.joinToString("\n"))
      return null
  }

  override fun toJson(writer: JsonWriter, value: NationalPlaceSelections?) {
      // Null values are rejected here, and writing them needs the nullSafe wrapper.
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
          return
      }
      writer.beginObject()
      writer.name("reservationItemToken")
      stringAdapter.toJson(writer, value.reservationItemToken)
      writer.name("places")
      listOfSelectedPlaceAdapter.toJson(writer, value.places)
      writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(NationalPlaceSelections)"
  }
}
