package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.TypeTokenFactory
import java.io.IOException

class ListOfPlaceDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<ListOfPlaceDto>() {
   val options: JsonReaderOptions = JsonReaderOptions.of("places")

   val listOfPlaceDtoAdapterPlacesRequired: JsonAdapter<List<PlaceDto>> = moshi.adapter(TypeTokenFactory.parameterized(List::class.java, PlaceDto::class.java), emptySet(), "places")

   override fun read(reader: JsonReader): ListOfPlaceDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      var placesRequired: List<PlaceDto>? = null
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               placesRequired = listOfPlaceDtoAdapterPlacesRequired.read(reader)
               // An explicit null is an error, unlike an absent key.
               if (placesRequired == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("places", "places", reader, errorMessages)
               }

               // Clearing bit 0 marks places as read: -1 and 0xfffffffe gives 0xfffffffe.
               mask = mask and 0xfffffffe.toInt()
            }
         }
      }
      reader.endObject()

      // There is no missing-field check for places. An absent key leaves mask at -1, so bit 0
      // stays set and the list defaults to empty.
      if (errorMessages.isEmpty()) {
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
         // Messages are joined one per line and reported together.
         ArgumentChecker.throwError(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun write(writer: JsonWriter, value: ListOfPlaceDto?) {
      if (value == null) {
         Logger4.throwNullValue()
         return
      }
      writer.beginObject()
      writer.name("places")
      listOfPlaceDtoAdapterPlacesRequired.write(writer, value.places)
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(ListOfPlaceDto)"
}
