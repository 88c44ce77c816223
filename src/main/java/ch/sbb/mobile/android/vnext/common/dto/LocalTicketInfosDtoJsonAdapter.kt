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

class LocalTicketInfosDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<LocalTicketInfosDto>() {
   /**
    * The JSON key is tickets, and the messages below name both ticketInfoDtos and tickets.
    */
   val options: JsonReaderOptions = JsonReaderOptions.of("tickets")

   val listOfTicketInfoDtoAdapterTicketInfoDtosRequired: JsonAdapter<List<TicketInfoDto>> = moshi.adapter(TypeTokenFactory.parameterized(List::class.java, TicketInfoDto::class.java), emptySet(), "ticketInfoDtos")

   override fun read(reader: JsonReader): LocalTicketInfosDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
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
               ticketInfoDtosRequired = listOfTicketInfoDtoAdapterTicketInfoDtosRequired.read(reader)
               if (ticketInfoDtosRequired == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("ticketInfoDtos", "tickets",
                     reader, errorMessages)
                  // Marking the field here stops the check after the loop from adding a second,
                  // missing-field message.
                  ticketInfoDtosSet = true
               }
            }
         }
      }
      reader.endObject()
      // tickets has no default, so an absent key is an error.
      if (!ticketInfoDtosSet && ticketInfoDtosRequired == null) {
         errorMessages = BundleUtils.errorSetFromMessage("ticketInfoDtos", "tickets", reader,
            errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // This is reached only with no messages, so the list was read non-null.
         return LocalTicketInfosDto(ticketInfoDtosRequired!!)
      } else {
         ArgumentChecker.throwError(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun write(writer: JsonWriter, value: LocalTicketInfosDto?) {
      if (value == null) {
         Logger4.throwNullValue()
         return
      }
      writer.beginObject()
      writer.name("tickets")
      // This always writes the tickets key, never ticketInfoDtos.
      listOfTicketInfoDtoAdapterTicketInfoDtosRequired.write(writer, value.ticketInfoDtos)
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(LocalTicketInfosDto)"
}
