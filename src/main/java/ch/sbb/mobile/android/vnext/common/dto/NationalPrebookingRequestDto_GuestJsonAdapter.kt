/*
 * Reads and writes NationalPrebookingRequestDto.Guest as a flat JSON object of nine keys: a
 * guest's contact data alongside the purchase session, tokens and selected reservations. fromJson
 * uses one String adapter for five string keys and one boolean adapter for both flags. It skips
 * unknown keys and gathers every null or missing required value into errorMessages before throwing
 * them together. The two flags are optional: they start as false, bits 3 and 4 of mask record
 * which of them appeared, and the mask picks which Guest constructor is called. toJson always
 * writes all nine keys, flags included, in the order of options.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class NationalPrebookingRequestDto_GuestJsonAdapter(moshi: Moshi) : JsonAdapter<NationalPrebookingRequestDto.Guest>() {
   /**
    * Indices 0 to 8 follow this order and match the when branches in fromJson; 3 and 4 are the two
    * flags.
    */
   val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId", "purchaseTokens",
      "selectedReservations", "requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicket",
      "email", "firstName", "lastName", "dateOfBirth")

   /**
    * Shared by purchaseSessionId, email, firstName, lastName and dateOfBirth.
    */
   val stringAdapterRequiredPurchaseSessionId: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

   val listOfStringAdapterPurchaseTokensRequired: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "purchaseTokens")

   val listOfNationalPlaceSelectionsDtoAdapterSelectedReservationsRequired: JsonAdapter<List<NationalPlaceSelectionsDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, NationalPlaceSelectionsDto::class.java), emptySet(), "selectedReservations")

   /**
    * Shared by both flags, for reading and writing.
    */
   val booleanPrimitiveAdapterRequestValidFromNowTicketWithoutValidityDurationCheck: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "requestValidFromNowTicketWithoutValidityDurationCheck")

   override fun fromJson(reader: JsonReader): NationalPrebookingRequestDto.Guest? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      // Each Set flag turns true only when its key held a JSON null, so that key is not reported
      // missing a second time. The two boolean flags have no such flag, because their absence is
      // not an error.
      var purchaseSessionIdSet = false
      var purchaseTokensSet = false
      var selectedReservationsSet = false
      var emailSet = false
      var firstNameSet = false
      var lastNameSet = false
      var dateOfBirthSet = false
      var purchaseSessionId: String? = null
      var purchaseTokensRequired: List<String>? = null
      var selectedReservationsRequired: List<NationalPlaceSelectionsDto>? = null
      // Both flags start as false and keep that value when their key is absent or null.
      var requestValidFromNowTicketWithoutValidityDurationCheck: Boolean = false
      var requestValidFromNowTicket: Boolean = false
      var email: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var dateOfBirth: String? = null
      // All bits are set at first; bit 3 (value 8) and bit 4 (value 16) are cleared when the
      // matching flag key is read.
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               purchaseSessionId = stringAdapterRequiredPurchaseSessionId.fromJson(reader)
               if (purchaseSessionId == null) {
                  errorMessages = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errorMessages)
                  purchaseSessionIdSet = true
               }
            }

            1 -> {
               purchaseTokensRequired = listOfStringAdapterPurchaseTokensRequired.fromJson(reader)
               if (purchaseTokensRequired == null) {
                  errorMessages = JsonErrors.unexpectedNull("purchaseTokens", "purchaseTokens", reader, errorMessages)
                  purchaseTokensSet = true
               }
            }

            2 -> {
               selectedReservationsRequired = listOfNationalPlaceSelectionsDtoAdapterSelectedReservationsRequired.fromJson(reader)
               if (selectedReservationsRequired == null) {
                  errorMessages = JsonErrors.unexpectedNull("selectedReservations", "selectedReservations", reader, errorMessages)
                  selectedReservationsSet = true
               }
            }

            3 -> {
               // A local value is used so that a null cannot reach the non-null Boolean; the null
               // case only adds an error.
               val value = booleanPrimitiveAdapterRequestValidFromNowTicketWithoutValidityDurationCheck.fromJson(reader)
               if (value == null) {
                  errorMessages = JsonErrors.unexpectedNull(
                        "requestValidFromNowTicketWithoutValidityDurationCheck",
                        "requestValidFromNowTicketWithoutValidityDurationCheck", reader,
                        errorMessages)
               } else {
                  requestValidFromNowTicketWithoutValidityDurationCheck = value
               }

               // The bit is cleared even on null, because that error already keeps any constructor
               // from running.
               mask = mask and 0xfffffff7.toInt()
            }

            4 -> {
               val value = booleanPrimitiveAdapterRequestValidFromNowTicketWithoutValidityDurationCheck.fromJson(reader)
               if (value == null) {
                  errorMessages = JsonErrors.unexpectedNull("requestValidFromNowTicket",
                     "requestValidFromNowTicket", reader, errorMessages)
               } else {
                  requestValidFromNowTicket = value
               }

               // Same handling as the previous flag, but it clears bit 4.
               mask = mask and 0xffffffef.toInt()
            }

            5 -> {
               email = stringAdapterRequiredPurchaseSessionId.fromJson(reader)
               if (email == null) {
                  errorMessages = JsonErrors.unexpectedNull("email", "email", reader, errorMessages)
                  emailSet = true
               }
            }

            6 -> {
               firstName = stringAdapterRequiredPurchaseSessionId.fromJson(reader)
               if (firstName == null) {
                  errorMessages = JsonErrors.unexpectedNull("firstName", "firstName", reader,
                     errorMessages)
                  firstNameSet = true
               }
            }

            7 -> {
               lastName = stringAdapterRequiredPurchaseSessionId.fromJson(reader)
               if (lastName == null) {
                  errorMessages = JsonErrors.unexpectedNull("lastName", "lastName", reader,
                     errorMessages)
                  lastNameSet = true
               }
            }

            8 -> {
               dateOfBirth = stringAdapterRequiredPurchaseSessionId.fromJson(reader)
               if (dateOfBirth == null) {
                  errorMessages = JsonErrors.unexpectedNull("dateOfBirth", "dateOfBirth", reader, errorMessages)
                  dateOfBirthSet = true
               }
            }
         }
      }
      reader.endObject()
      // Only keys never seen are reported as missing; mask plays no part in these checks.
      if (!purchaseSessionIdSet && purchaseSessionId == null) {
         errorMessages = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errorMessages)
      }

      if (!purchaseTokensSet && purchaseTokensRequired == null) {
         errorMessages = JsonErrors.missingProperty("purchaseTokens", "purchaseTokens", reader, errorMessages)
      }

      if (!selectedReservationsSet && selectedReservationsRequired == null) {
         errorMessages = JsonErrors.missingProperty("selectedReservations", "selectedReservations", reader, errorMessages)
      }

      if (!emailSet && email == null) {
         errorMessages = JsonErrors.missingProperty("email", "email", reader, errorMessages)
      }

      if (!firstNameSet && firstName == null) {
         errorMessages = JsonErrors.missingProperty("firstName", "firstName", reader, errorMessages)
      }

      if (!lastNameSet && lastName == null) {
         errorMessages = JsonErrors.missingProperty("lastName", "lastName", reader, errorMessages)
      }

      if (!dateOfBirthSet && dateOfBirth == null) {
         errorMessages = JsonErrors.missingProperty("dateOfBirth", "dateOfBirth", reader, errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // Example: with both flags present, mask is -1 with 8 and 16 cleared, giving 0xffffffe7,
         // so the plain constructor is used. If only requestValidFromNowTicket appeared, mask is
         // 0xffffffef with bit 3 still set, and the constructor taking mask is called.
         return if (mask == 0xffffffe7.toInt()) {
            NationalPrebookingRequestDto.Guest(purchaseSessionId!!, purchaseTokensRequired!!, selectedReservationsRequired!!, requestValidFromNowTicketWithoutValidityDurationCheck, requestValidFromNowTicket, email!!, firstName!!, lastName!!, dateOfBirth!!)
         } else {
            // The mask tells the constructor which optional flags to take from their defaults
            NationalPrebookingRequestDto.Guest(purchaseSessionId!!, purchaseTokensRequired!!, selectedReservationsRequired!!, requestValidFromNowTicketWithoutValidityDurationCheck, requestValidFromNowTicket, email!!, firstName!!, lastName!!, dateOfBirth!!, mask)
         }
      } else {
         // Every message gathered above, from nulls and missing keys alike, goes into one
         // exception, one message per line.
         throw JsonDataException(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun toJson(writer: JsonWriter, value: NationalPrebookingRequestDto.Guest?) {
      if (value == null) {
         // Null output is not produced here; callers that need it must use nullSafe() on this
         // adapter.
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      writer.beginObject()
      writer.name("purchaseSessionId")
      stringAdapterRequiredPurchaseSessionId.toJson(writer, value.purchaseSessionId)
      writer.name("purchaseTokens")
      listOfStringAdapterPurchaseTokensRequired.toJson(writer, value.purchaseTokens)
      writer.name("selectedReservations")
      listOfNationalPlaceSelectionsDtoAdapterSelectedReservationsRequired.toJson(writer, value.selectedReservations)
      writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
      // Writes the value, then the name of the next property
      booleanPrimitiveAdapterRequestValidFromNowTicketWithoutValidityDurationCheck.toJson(writer, value.requestValidFromNowTicketWithoutValidityDurationCheck)
      // Each name call comes before the value that the following adapter call writes.
      writer.name("requestValidFromNowTicket")
      booleanPrimitiveAdapterRequestValidFromNowTicketWithoutValidityDurationCheck.toJson(writer, value.requestValidFromNowTicket)
      writer.name("email")
      stringAdapterRequiredPurchaseSessionId.toJson(writer, value.email)
      writer.name("firstName")
      stringAdapterRequiredPurchaseSessionId.toJson(writer, value.firstName)
      writer.name("lastName")
      stringAdapterRequiredPurchaseSessionId.toJson(writer, value.lastName)
      writer.name("dateOfBirth")
      stringAdapterRequiredPurchaseSessionId.toJson(writer, value.dateOfBirth)
      // Closes the object once all nine values are written; the flags are always written, even
      // when false.
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(NationalPrebookingRequestDto.Guest)"
}
