package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class ContractDetailDtoJsonAdapter(
  moshi: zz5,
) : ao4<ContractDetailDto>() {
  /**
   * Each name's position is its branch number in the read loop.
   */
  private val options: tl7 = tl7.A("contractId", "name", "invoiceOffices",
          "b2bPaymentMethods")

  /**
   * contractId and name share this non-null String adapter.
   */
  private val stringAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "contractId")

  private val invoiceOfficesAdapter: ao4<List<InvoiceOfficeDto>?> =
      moshi.b(fuf.l(List::class.java, InvoiceOfficeDto::class.java), emptySet(), "invoiceOffices")

  private val b2bPaymentMethodsAdapter: ao4<List<PaymentMethodDto.StandardPaymentMethodDto>?> =
      moshi.b(fuf.l(List::class.java, PaymentMethodDto.StandardPaymentMethodDto::class.java), emptySet(), "b2bPaymentMethods")

  override fun toString(): String = "GeneratedJsonAdapter(ContractDetailDto)"

  override fun a(reader: fp4): ContractDetailDto? {
    reader.d()
    var contractId: String? = null
    var name: String? = null
    var invoiceOffices: List<InvoiceOfficeDto>? = null
    var b2bPaymentMethods: List<PaymentMethodDto.StandardPaymentMethodDto>? = null
    var errors: Set<String> = emptySet()
    // These flags mark explicit JSON nulls, so the checks after the loop record only missing keys
    // and avoid a second error.
    var contractIdNull = false
    var nameNull = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          contractId = stringAdapter.a(reader)
          // A null for a required property is collected as an error, and reading continues.
          if (contractId == null) {
            errors = zs5.D("contractId", "contractId", reader, errors)
            contractIdNull = true
          }
        }
        1 -> {
          name = stringAdapter.a(reader)
          if (name == null) {
            errors = zs5.D("name", "name", reader, errors)
            nameNull = true
          }
        }
        // invoiceOffices and b2bPaymentMethods are optional. Null or absent leaves null.
        2 -> invoiceOffices = invoiceOfficesAdapter.a(reader)
        3 -> b2bPaymentMethods = b2bPaymentMethodsAdapter.a(reader)
      }
    }
    reader.g()
    // Required keys missing from the JSON are added to the errors here.
    if ((contractId == null).and(contractIdNull.not())) {
      errors = zs5.w("contractId", "contractId", reader, errors)
    }
    if ((name == null).and(nameNull.not())) {
      errors = zs5.w("name", "name", reader, errors)
    }
    // Any error means no object is built. The messages are joined one per line and null is
    // returned. Otherwise both required values are set.
    return if(errors.isEmpty()) {
      ContractDetailDto(contractId!!, name!!, invoiceOffices, b2bPaymentMethods
      )
    } else {
      zn3.u(errors.joinToString ("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: ContractDetailDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("contractId"); stringAdapter.f(writer, value.contractId)
    writer.g("name"); stringAdapter.f(writer, value.name)
    writer.g("invoiceOffices"); invoiceOfficesAdapter.f(writer, value.invoiceOffices)
    writer.g("b2bPaymentMethods"); b2bPaymentMethodsAdapter.f(writer, value.b2bPaymentMethods)
    writer.f()
  }
}
