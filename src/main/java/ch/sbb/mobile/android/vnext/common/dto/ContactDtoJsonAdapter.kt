package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

class ContactDtoJsonAdapter(
  moshi: zz5,
) : ao4<ContactDto>() {
  /**
   * Positions here are the branch numbers in the read loop.
   */
  private val options: tl7 = tl7.A("form", "firstName",
          "lastName", "email", "phone")

  /**
   * One nullable String adapter serves all five properties.
   */
  private val stringAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(),
      "salutation")

  override fun toString(): String = "GeneratedJsonAdapter(ContactDto)"

  /**
   * All properties are optional. Absent keys leave null, and this never returns null.
   */
  override fun a(reader: fp4): ContactDto {
    reader.d()
    var salutation: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> salutation = stringAdapter.a(reader)
        1 -> firstName = stringAdapter.a(reader)
        2 -> lastName = stringAdapter.a(reader)
        3 -> email = stringAdapter.a(reader)
        4 -> phone = stringAdapter.a(reader)
      }
    }
    reader.g()
    return ContactDto(salutation, firstName, lastName, email, phone
    )
  }

  override fun f(writer: wp4, value: ContactDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    // "form" is written for salutation so output reads back through options.
    writer.g("form"); stringAdapter.f(writer, value.salutation)
    writer.g("firstName"); stringAdapter.f(writer, value.firstName)
    writer.g("lastName"); stringAdapter.f(writer, value.lastName)
    writer.g("email"); stringAdapter.f(writer, value.email)
    writer.g("phone"); stringAdapter.f(writer, value.phone)
    writer.f()
  }
}
