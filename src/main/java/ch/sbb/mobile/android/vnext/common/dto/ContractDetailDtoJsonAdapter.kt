/*
 * Converts ContractDetailDto to and from JSON. contractId and name are required strings, while the
 * two lists may be missing or null. Both required fields share one String adapter, and each has a
 * flag that separates an explicit null from an absent key. Problems are passed through JsonErrors
 * into a set. If that set is non-empty after the whole object is read, it becomes a single
 * JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContractDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContractDetailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contractId", "name", "invoiceOffices",
          "b2bPaymentMethods")

  /**
   * Used for both contractId and name, although it is created under the name contractId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "contractId")

  private val invoiceOfficesAdapter: JsonAdapter<List<InvoiceOfficeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceOfficeDto::class.java), emptySet(), "invoiceOffices")

  private val b2bPaymentMethodsAdapter: JsonAdapter<List<PaymentMethodDto.StandardPaymentMethodDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodDto.StandardPaymentMethodDto::class.java), emptySet(), "b2bPaymentMethods")

  override fun toString(): String = "GeneratedJsonAdapter(ContractDetailDto)"

  override fun fromJson(reader: JsonReader): ContractDetailDto? {
    reader.beginObject()
    var contractId: String? = null
    var name: String? = null
    var invoiceOffices: List<InvoiceOfficeDto>? = null
    var b2bPaymentMethods: List<PaymentMethodDto.StandardPaymentMethodDto>? = null
    var errors: Set<String> = emptySet()
    var contractIdNull = false
    var nameNull = false
    // Unknown keys are skipped, and for a repeated key the last value is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contractId = stringAdapter.fromJson(reader)
          if (contractId == null) {
            errors = JsonErrors.unexpectedNull("contractId", "contractId", reader, errors)
            contractIdNull = true
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            errors = JsonErrors.unexpectedNull("name", "name", reader, errors)
            nameNull = true
          }
        }
        2 -> invoiceOffices = invoiceOfficesAdapter.fromJson(reader)
        3 -> b2bPaymentMethods = b2bPaymentMethodsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"name":"x"} reaches this check with contractIdNull false and adds a
    // missing-property error for contractId. By contrast, {"contractId":null,"name":"x"} was
    // already reported as an unexpected null.
    if ((contractId == null).and(contractIdNull.not())) {
      errors = JsonErrors.missingProperty("contractId", "contractId", reader, errors)
    }
    if ((name == null).and(nameNull.not())) {
      errors = JsonErrors.missingProperty("name", "name", reader, errors)
    }
    // The two !! depend on the JsonErrors calls having left errors non-empty whenever either field
    // is null.
    return if(errors.isEmpty()) {
      ContractDetailDto(contractId!!, name!!, invoiceOffices, b2bPaymentMethods
      )
    } else {
      // All messages are joined, so a payload missing both fields reports both in one exception.
      throw JsonDataException(errors.joinToString ("\n"))
      null
    }
  }

  /**
   * Rejects null, then writes all four keys, using the list adapters for the nullable lists.
   */
  override fun toJson(writer: JsonWriter, value: ContractDetailDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("contractId"); stringAdapter.toJson(writer, value.contractId)
    writer.name("name"); stringAdapter.toJson(writer, value.name)
    writer.name("invoiceOffices"); invoiceOfficesAdapter.toJson(writer, value.invoiceOffices)
    writer.name("b2bPaymentMethods"); b2bPaymentMethodsAdapter.toJson(writer, value.b2bPaymentMethods)
    writer.endObject()
  }
}
