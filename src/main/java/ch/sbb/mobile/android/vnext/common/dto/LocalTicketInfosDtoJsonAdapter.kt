/*
 * Reads and writes LocalTicketInfosDto as a JSON object whose only known key, tickets, carries the
 * list stored in ticketInfoDtos. There is no mask, and tickets is required. A JSON null and an
 * absent key each add a message, and any message ends in a JsonDataException.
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

class LocalTicketInfosDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocalTicketInfosDto>() {
   val options: JsonReader.Options = JsonReader.Options.of("tickets")

   /**
    * The field name given here is the Kotlin property name, while the JSON key comes from options.
    */
   val listOfTicketInfoDtoAdapterTicketInfoDtosRequired: JsonAdapter<List<TicketInfoDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketInfoDto::class.java), emptySet(), "ticketInfoDtos")

   override fun fromJson(reader: JsonReader): LocalTicketInfosDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      // Turns true only after a null was reported, so the missing check below skips that case.
      var ticketInfoDtosSet = false
      var ticketInfoDtosRequired: List<TicketInfoDto>? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               ticketInfoDtosRequired = listOfTicketInfoDtoAdapterTicketInfoDtosRequired.fromJson(reader)
               if (ticketInfoDtosRequired == null) {
                  // Both names are passed: the property ticketInfoDtos and its JSON key tickets.
                  errorMessages = JsonErrors.unexpectedNull("ticketInfoDtos", "tickets",
                     reader, errorMessages)
                  ticketInfoDtosSet = true
               }
            }
         }
      }
      reader.endObject()
      if (!ticketInfoDtosSet && ticketInfoDtosRequired == null) {
         errorMessages = JsonErrors.missingProperty("ticketInfoDtos", "tickets", reader,
            errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // Reached only when tickets held a non-null list, so !! cannot fail.
         return LocalTicketInfosDto(ticketInfoDtosRequired!!)
      } else {
         throw JsonDataException(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun toJson(writer: JsonWriter, value: LocalTicketInfosDto?) {
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      writer.beginObject()
      // Written under tickets so the output can be read back by fromJson.
      writer.name("tickets")
      listOfTicketInfoDtoAdapterTicketInfoDtosRequired.toJson(writer, value.ticketInfoDtos)
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(LocalTicketInfosDto)"
}
