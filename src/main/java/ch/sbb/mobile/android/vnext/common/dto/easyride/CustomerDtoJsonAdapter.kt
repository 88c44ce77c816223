package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.LocalDate

public class CustomerDtoJsonAdapter(
  moshi: zz5,
) : ao4<CustomerDto>() {
  /**
   * Branch numbers in a() are positions here: firstName 0, lastName 1, dateOfBirth 2.
   */
  private val options: tl7 = tl7.A("firstName",
      "lastName", "dateOfBirth")

  /**
   * firstName and lastName share this adapter.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a,
      "firstName")

  /**
   * The text form of dateOfBirth is set by this adapter, not by this class.
   */
  private val localDateAdapter: ao4<LocalDate> = moshi.b(LocalDate::class.java, ir2.a,
      "dateOfBirth")

  override fun a(reader: fp4): CustomerDto? {
    reader.d()
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirth: LocalDate? = null
    var missingProperty: Set<String> = ir2.a
    // Flags mark fields already recorded by zs5.D, so the checks after the loop do not add them
    // again.
    var firstNameFlag = false
    var lastNameFlag = false
    var dateOfBirthFlag = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
          continue
        }
        0 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            missingProperty = zs5.D("firstName", "firstName", reader, missingProperty)
            firstNameFlag = true
          } else {
            firstName = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            missingProperty = zs5.D("lastName", "lastName", reader, missingProperty)
            lastNameFlag = true
          } else {
            lastName = value
          }
          continue
        }
        2 -> {
          val value = localDateAdapter.a(reader)
          // A null date is recorded and reading goes on, so other faulty fields are reported too.
          if (value == null) {
            missingProperty = zs5.D("dateOfBirth", "dateOfBirth", reader, missingProperty)
            dateOfBirthFlag = true
          } else {
            dateOfBirth = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.g()
    if (!firstNameFlag && firstName == null) {
      missingProperty = zs5.w("firstName", "firstName", reader, missingProperty)
    }
    if (!lastNameFlag && lastName == null) {
      missingProperty = zs5.w("lastName", "lastName", reader, missingProperty)
    }
    if (!dateOfBirthFlag && dateOfBirth == null) {
      missingProperty = zs5.w("dateOfBirth", "dateOfBirth", reader, missingProperty)
    }
    // All problems are passed to zn3.u in one newline-joined message.
    if (missingProperty.size != 0) {
      zn3.u(
          missingProperty.joinToString(separator = "\n"))
      return null
    }
    // The !! depend on every null field having gone through zs5.D or zs5.w above.
    return CustomerDto(
        firstName = firstName!!,
        lastName = lastName!!,
        dateOfBirth = dateOfBirth!!
        )
  }

  override fun f(writer: wp4, value: CustomerDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Fields are written in the order of options.
    writer.d()
    writer.g("firstName")
    stringAdapter.f(writer, value.firstName)
    writer.g("lastName")
    stringAdapter.f(writer, value.lastName)
    writer.g("dateOfBirth")
    localDateAdapter.f(writer, value.dateOfBirth)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CustomerDto)"
}
