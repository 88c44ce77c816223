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

class InvoiceOfficeDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<InvoiceOfficeDto>() {
   /**
    * The when branches in read match on each key's index in this list, so the order of the keys
    * must stay in step with them.
    */
   val options: JsonReaderOptions = JsonReaderOptions.of("invoiceOfficeId", "name", "costCenters", "paymentType", "b2bPaymentMethod")

   /**
    * One String adapter serves both invoiceOfficeId and name.
    */
   val stringAdapterNonNullInvoiceOfficeIdDto: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "invoiceOfficeId")

   val listOfCostCenterDtoAdapterNonNullCostCentersDto: JsonAdapter<List<CostCenterDto>> = moshi.adapter(TypeTokenFactory.parameterized(List::class.java, CostCenterDto::class.java), emptySet(), "costCenters")

   val paymentTypeAdapterNonNullPaymentTypeDto: JsonAdapter<InvoiceOfficeDto.PaymentType> = moshi.adapter(InvoiceOfficeDto.PaymentType::class.java, emptySet(), "paymentType")

   /**
    * b2bPaymentMethod is never checked for null, so an absent or null value reaches the DTO as
    * null.
    */
   val standardPaymentMethodDtoAdapterNullableB2bPaymentMethodDto: JsonAdapter<PaymentMethodDto.StandardPaymentMethodDto> = moshi.adapter(PaymentMethodDto.StandardPaymentMethodDto::class.java, emptySet(), "b2bPaymentMethod")

   override fun read(reader: JsonReader): InvoiceOfficeDto? {
      reader.beginObject()
      var errorMessages: Set<String> = emptySet()
      // These flags mark a field already reported as null. The missing-field checks after the loop
      // then skip it, so each field gives at most one message.
      var invoiceOfficeIdDtoSet = false
      var nameSet = false
      var paymentTypeSet = false
      var costCentersDto: List<CostCenterDto>? = null
      var invoiceOfficeIdDto: String? = null
      var name: String? = null
      var paymentType: InvoiceOfficeDto.PaymentType? = null
      var b2bPaymentMethod: PaymentMethodDto.StandardPaymentMethodDto? = null
      // Every bit starts set, and reading a key clears its bit. Only bit 2 (value 4), for
      // costCenters, is used.
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               invoiceOfficeIdDto = stringAdapterNonNullInvoiceOfficeIdDto.read(reader)
               if (invoiceOfficeIdDto == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("invoiceOfficeId", "invoiceOfficeId", reader, errorMessages)
                  invoiceOfficeIdDtoSet = true
               }
            }

            1 -> {
               name = stringAdapterNonNullInvoiceOfficeIdDto.read(reader)
               if (name == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("name", "name", reader, errorMessages)
                  nameSet = true
               }
            }

            2 -> {
               costCentersDto = listOfCostCenterDtoAdapterNonNullCostCentersDto.read(reader)
               if (costCentersDto == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("costCenters", "costCenters", reader, errorMessages)
               }

               // -1 and 0xfffffffb leaves 0xfffffffb, which read then treats as costCenters
               // present.
               mask = mask and 0xfffffffb.toInt()
            }

            3 -> {
               paymentType = paymentTypeAdapterNonNullPaymentTypeDto.read(reader)
               if (paymentType == null) {
                  errorMessages = BundleUtils.errorSetWithMessage("paymentType", "paymentType", reader, errorMessages)
                  paymentTypeSet = true
               }
            }

            4 -> b2bPaymentMethod = standardPaymentMethodDtoAdapterNullableB2bPaymentMethodDto.read(reader)
         }
      }
      reader.endObject()
      // A required key never seen adds a missing-field message. costCenters has no such check
      // because it falls back to an empty list.
      if (!invoiceOfficeIdDtoSet && invoiceOfficeIdDto == null) {
         errorMessages = BundleUtils.errorSetFromMessage("invoiceOfficeId", "invoiceOfficeId", reader, errorMessages)
      }

      if (!nameSet && name == null) {
         errorMessages = BundleUtils.errorSetFromMessage("name", "name", reader, errorMessages)
      }

      if (!paymentTypeSet && paymentType == null) {
         errorMessages = BundleUtils.errorSetFromMessage("paymentType", "paymentType", reader, errorMessages)
      }

      if (errorMessages.isEmpty()) {
         // If bit 2 is still set, costCenters never appeared and an empty list is used instead.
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
         // All messages are joined one per line and reported together.
         ArgumentChecker.throwError(errorMessages.joinToString(separator = "\n"))
         return null
      }
   }

   @Throws(IOException::class)override fun write(writer: JsonWriter, value: InvoiceOfficeDto?) {
      if (value == null) {
         Logger4.throwNullValue()
         return
      }
      writer.beginObject()
      writer.name("invoiceOfficeId")
      // The JSON key invoiceOfficeId is written from the identifier property, and b2bPaymentMethod
      // below from paymentMethod.
      stringAdapterNonNullInvoiceOfficeIdDto.write(writer, value.identifier)
      writer.name("name")
      stringAdapterNonNullInvoiceOfficeIdDto.write(writer, value.name)
      writer.name("costCenters")
      listOfCostCenterDtoAdapterNonNullCostCentersDto.write(writer, value.costCenters)
      writer.name("paymentType")
      paymentTypeAdapterNonNullPaymentTypeDto.write(writer, value.paymentType)
      writer.name("b2bPaymentMethod")
      standardPaymentMethodDtoAdapterNullableB2bPaymentMethodDto.write(writer, value.paymentMethod)
      writer.endObject()
   }

   override fun toString(): String = "GeneratedJsonAdapter(InvoiceOfficeDto)"
}
