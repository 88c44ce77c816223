/*
 * Reads and writes MarketingPermissionDto as a JSON object holding the required boolean
 * isDecisionRequired, using Moshi's primitive boolean adapter. Unknown keys are skipped. A JSON
 * null and an absent key each add one message, and any message makes fromJson throw a single
 * JsonDataException instead of building the object.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

class MarketingPermissionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingPermissionDto>() {
   val options: JsonReader.Options = JsonReader.Options.of("isDecisionRequired")

   val booleanPrimitiveAdapterIsDecisionRequired: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDecisionRequired")

   override fun fromJson(reader: JsonReader): MarketingPermissionDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      var isDecisionRequiredSet = false
      // Nullable so that a key not yet seen can be told apart from false.
      var isDecisionRequired: Boolean? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               isDecisionRequired = booleanPrimitiveAdapterIsDecisionRequired.fromJson(reader)
               if (isDecisionRequired == null) {
                  errorMessages = JsonErrors.unexpectedNull("isDecisionRequired",
                     "isDecisionRequired", reader, errorMessages)
                  // Marks the key as already reported, so the missing-property check does not add
                  // a second message.
                  isDecisionRequiredSet = true
               }
            }
         }
      }
      reader.endObject()
      if (!isDecisionRequiredSet && isDecisionRequired == null) {
         errorMessages = JsonErrors.missingProperty("isDecisionRequired", "isDecisionRequired",
            reader, errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // Non-null here, because a null or absent value would have left a message.
         return MarketingPermissionDto(isDecisionRequired!!)
      } else {
         throw JsonDataException(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun toJson(writer: JsonWriter,
         value: MarketingPermissionDto?) {
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      writer.beginObject()
      writer.name("isDecisionRequired")
      // Writes the value and closes the object
      booleanPrimitiveAdapterIsDecisionRequired.toJson(writer, value.isDecisionRequired)
      // endObject closes the object after the value has been written.
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(MarketingPermissionDto)"
}
