package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonReaderOptions
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.ParcelListReader
import java.io.IOException

class MarketingPermissionDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<MarketingPermissionDto>() {
   val options: JsonReaderOptions = JsonReaderOptions.of("isDecisionRequired")

   /**
    * A null read through this adapter is reported as an error rather than defaulted.
    */
   val booleanPrimitiveAdapterIsDecisionRequired: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDecisionRequired")

   override fun read(reader: JsonReader): MarketingPermissionDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      var isDecisionRequiredSet = false
      var isDecisionRequired: Boolean? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               isDecisionRequired = booleanPrimitiveAdapterIsDecisionRequired.read(reader)
               if (isDecisionRequired == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("isDecisionRequired",
                     "isDecisionRequired", reader, errorMessages)
                  // This marks the field as reported, so the check after the loop does not add a
                  // missing-field message too.
                  isDecisionRequiredSet = true
               }
            }
         }
      }
      reader.endObject()
      // There is no default, so an absent isDecisionRequired key is an error.
      if (!isDecisionRequiredSet && isDecisionRequired == null) {
         errorMessages = BundleUtils.errorSetFromMessage("isDecisionRequired", "isDecisionRequired",
            reader, errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // No messages means the value was read, so the !! cannot fail here.
         return MarketingPermissionDto(isDecisionRequired!!)
      } else {
         ArgumentChecker.throwError(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun write(writer: JsonWriter,
         value: MarketingPermissionDto?) {
      if (value == null) {
         Logger4.throwNullValue()
         return
      }
      writer.beginObject()
      writer.name("isDecisionRequired")
      // Writes the value and closes the object
      ParcelListReader.writeAndFlush(value.isDecisionRequired, booleanPrimitiveAdapterIsDecisionRequired, writer)
   }

   override fun toString(): String = "GeneratedJsonAdapter(MarketingPermissionDto)"
}
