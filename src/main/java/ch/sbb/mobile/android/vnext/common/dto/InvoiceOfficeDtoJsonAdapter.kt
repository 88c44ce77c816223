/*
 * Converts InvoiceOfficeDto to and from a JSON object with Moshi, handing each property to an
 * adapter obtained from the Moshi instance at construction. fromJson reads keys in any order and
 * skips unknown ones. It collects every null or missing required value into errorMessages, so all
 * problems are reported together in a single JsonDataException. A bit mask records whether
 * costCenters appeared, and an absent costCenters becomes an empty list. toJson writes all five
 * keys in a fixed order, including b2bPaymentMethod when it is null.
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

class InvoiceOfficeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceOfficeDto>() {
   /**
    * selectName returns the index of the matched key in this list, and the when branches in
    * fromJson rely on 0 for invoiceOfficeId through 4 for b2bPaymentMethod; -1 means no match, so
    * reordering these names changes which branch handles which key.
    */
   val options: JsonReader.Options = JsonReader.Options.of("invoiceOfficeId", "name", "costCenters", "paymentType", "b2bPaymentMethod")

   /**
    * One String adapter serves both invoiceOfficeId and name, in fromJson and in toJson.
    */
   val stringAdapterNonNullInvoiceOfficeIdDto: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "invoiceOfficeId")

   val listOfCostCenterDtoAdapterNonNullCostCentersDto: JsonAdapter<List<CostCenterDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CostCenterDto::class.java), emptySet(), "costCenters")

   val paymentTypeAdapterNonNullPaymentTypeDto: JsonAdapter<InvoiceOfficeDto.PaymentType> = moshi.adapter(InvoiceOfficeDto.PaymentType::class.java, emptySet(), "paymentType")

   /**
    * Nothing checks what this adapter returns, so b2bPaymentMethod may be null in the result, and
    * it stays null when its key is absent.
    */
   val standardPaymentMethodDtoAdapterNullableB2bPaymentMethodDto: JsonAdapter<PaymentMethodDto.StandardPaymentMethodDto> = moshi.adapter(PaymentMethodDto.StandardPaymentMethodDto::class.java, emptySet(), "b2bPaymentMethod")

   override fun fromJson(reader: JsonReader): InvoiceOfficeDto? {
      reader.beginObject()
      // Each unexpectedNull or missingProperty result is assigned back here; nothing is thrown
      // until the whole object has been read.
      var errorMessages: Set<String> = emptySet()
      // These Set flags turn true only after a JSON null was reported for that key, so the
      // missing-property checks after endObject do not add a second message for the same key.
      var invoiceOfficeIdDtoSet = false
      var nameSet = false
      var paymentTypeSet = false
      var costCentersDto: List<CostCenterDto>? = null
      var invoiceOfficeIdDto: String? = null
      var name: String? = null
      var paymentType: InvoiceOfficeDto.PaymentType? = null
      var b2bPaymentMethod: PaymentMethodDto.StandardPaymentMethodDto? = null
      // Starts with all bits set; bit 2 (value 4) is cleared once costCenters is read, so that bit
      // stays set only when the key is absent.
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               invoiceOfficeIdDto = stringAdapterNonNullInvoiceOfficeIdDto.fromJson(reader)
               if (invoiceOfficeIdDto == null) {
                  errorMessages = JsonErrors.unexpectedNull("invoiceOfficeId", "invoiceOfficeId", reader, errorMessages)
                  invoiceOfficeIdDtoSet = true
               }
            }

            1 -> {
               name = stringAdapterNonNullInvoiceOfficeIdDto.fromJson(reader)
               if (name == null) {
                  errorMessages = JsonErrors.unexpectedNull("name", "name", reader, errorMessages)
                  nameSet = true
               }
            }

            2 -> {
               costCentersDto = listOfCostCenterDtoAdapterNonNullCostCentersDto.fromJson(reader)
               if (costCentersDto == null) {
                  errorMessages = JsonErrors.unexpectedNull("costCenters", "costCenters", reader, errorMessages)
               }

               // The bit is cleared even when the value was null; that case has already added an
               // error, so no constructor below is reached.
               mask = mask and 0xfffffffb.toInt()
            }

            3 -> {
               paymentType = paymentTypeAdapterNonNullPaymentTypeDto.fromJson(reader)
               if (paymentType == null) {
                  errorMessages = JsonErrors.unexpectedNull("paymentType", "paymentType", reader, errorMessages)
                  paymentTypeSet = true
               }
            }

            4 -> b2bPaymentMethod = standardPaymentMethodDtoAdapterNullableB2bPaymentMethodDto.fromJson(reader)
         }
      }
      reader.endObject()
      // An absent key leaves both the value null and its flag false, and that is the only case
      // reported as missing.
      if (!invoiceOfficeIdDtoSet && invoiceOfficeIdDto == null) {
         errorMessages = JsonErrors.missingProperty("invoiceOfficeId", "invoiceOfficeId", reader, errorMessages)
      }

      if (!nameSet && name == null) {
         errorMessages = JsonErrors.missingProperty("name", "name", reader, errorMessages)
      }

      if (!paymentTypeSet && paymentType == null) {
         errorMessages = JsonErrors.missingProperty("paymentType", "paymentType", reader, errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // Example: with costCenters present, mask is -1 and 0xfffffffb = 0xfffffffb, so the
         // values go straight in. Without it, mask stays -1, this test fails, and the branch below
         // finds bit 2 set and passes emptyList(). The !! cannot fail, because any null required
         // value would have left a message.
         return if (mask == 0xfffffffb.toInt()) {
            InvoiceOfficeDto(invoiceOfficeIdDto!!, name!!, costCentersDto!!, paymentType!!, b2bPaymentMethod)
         } else {
            InvoiceOfficeDto(invoiceOfficeIdDto!!, name!!, if ((mask
               and 4) != 0) {
               emptyList()
            } else {
               costCentersDto!!
            }, paymentType!!, b2bPaymentMethod)
         }
      } else {
         // The collected messages are joined with newlines into one exception.
         throw JsonDataException(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun toJson(writer: JsonWriter, value: InvoiceOfficeDto?) {
      if (value == null) {
         // Null input is rejected; callers that need null output must wrap this adapter with
         // nullSafe().
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
         return
      }
      writer.beginObject()
      writer.name("invoiceOfficeId")
      // The identifier property is written under the key invoiceOfficeId, and paymentMethod
      // further down under b2bPaymentMethod, matching the keys fromJson reads.
      stringAdapterNonNullInvoiceOfficeIdDto.toJson(writer, value.identifier)
      writer.name("name")
      stringAdapterNonNullInvoiceOfficeIdDto.toJson(writer, value.name)
      writer.name("costCenters")
      listOfCostCenterDtoAdapterNonNullCostCentersDto.toJson(writer, value.costCenters)
      writer.name("paymentType")
      paymentTypeAdapterNonNullPaymentTypeDto.toJson(writer, value.paymentType)
      writer.name("b2bPaymentMethod")
      standardPaymentMethodDtoAdapterNullableB2bPaymentMethodDto.toJson(writer, value.paymentMethod)
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(InvoiceOfficeDto)"
}
