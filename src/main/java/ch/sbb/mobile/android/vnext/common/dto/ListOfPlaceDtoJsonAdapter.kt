/*
 * Reads and writes ListOfPlaceDto as a JSON object with the single key places, using a list
 * adapter from Moshi for the PlaceDto elements. Unknown keys are skipped. A JSON null for places
 * ends in a JsonDataException, while an absent places key yields an empty list instead of an
 * error.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class ListOfPlaceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ListOfPlaceDto>() {
   val options: JsonReader.Options = JsonReader.Options.of("places")

   val listOfPlaceDtoAdapterPlacesRequired: JsonAdapter<List<PlaceDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlaceDto::class.java), emptySet(), "places")

   override fun fromJson(reader: JsonReader): ListOfPlaceDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      var placesRequired: List<PlaceDto>? = null
      // Bit 0 stays set for as long as places has not been read.
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               placesRequired = listOfPlaceDtoAdapterPlacesRequired.fromJson(reader)
               if (placesRequired == null) {
                  errorMessages = JsonErrors.unexpectedNull("places", "places", reader, errorMessages)
               }

               // The bit is cleared even for a null value; that case already added an error, so no
               // object is built.
               mask = mask and 0xfffffffe.toInt()
            }
         }
      }
      reader.endObject()

      if (errorMessages.isEmpty()) {
         // Example: {} leaves mask at -1, so (mask and 1) is 1 and the result gets emptyList().
         // {"places":[]} clears bit 0, which makes mask equal 0xfffffffe and takes this first
         // branch.
         return if (mask == 0xfffffffe.toInt()) {
            ListOfPlaceDto(placesRequired!!)
         } else {
            ListOfPlaceDto(if ((mask and 1) != 0) {
               emptyList()
            } else {
               placesRequired!!
            })
         }
      } else {
         // Only a null places value can reach here, because this key has no missing-property
         // check.
         throw JsonDataException(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun toJson(writer: JsonWriter, value: ListOfPlaceDto?) {
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      writer.beginObject()
      writer.name("places")
      listOfPlaceDtoAdapterPlacesRequired.toJson(writer, value.places)
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(ListOfPlaceDto)"
}
