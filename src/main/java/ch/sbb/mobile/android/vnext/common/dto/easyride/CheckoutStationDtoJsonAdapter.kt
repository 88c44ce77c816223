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

public class CheckoutStationDtoJsonAdapter(
  moshi: zz5,
) : ao4<CheckoutStationDto>() {
  /**
   * Branch numbers in a() are positions here: uic 0, name 1.
   */
  private val options: tl7 = tl7.A("uic",
      "name")

  /**
   * A single adapter serves both uic and name.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java, ir2.a, "uic")

  override fun a(reader: fp4): CheckoutStationDto? {
    reader.d()
    var uic: String? = null
    var name: String? = null
    var missingProperty: Set<String> = ir2.a
    // A flag means zs5.D already recorded the null, so the post-loop check skips that field.
    var uicFlag = false
    var nameFlag = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
          continue
        }
        0 -> {
          val value = stringAdapter.a(reader)
          // Recording the null and continuing lets every faulty field be reported together.
          if (value == null) {
            missingProperty = zs5.D("uic", "uic", reader, missingProperty)
            uicFlag = true
          } else {
            uic = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            missingProperty = zs5.D("name", "name", reader, missingProperty)
            nameFlag = true
          } else {
            name = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.g()
    if (!uicFlag && uic == null) {
      missingProperty = zs5.w("uic", "uic", reader, missingProperty)
    }
    if (!nameFlag && name == null) {
      missingProperty = zs5.w("name", "name", reader, missingProperty)
    }
    // Problems are joined one per line before zn3.u.
    if (missingProperty.size != 0) {
      zn3.u(
          missingProperty.joinToString(separator = "\n"))
      return null
    }
    // The !! depend on the zs5.D and zs5.w calls above covering every null field.
    return CheckoutStationDto(
        uic = uic!!,
        name = name!!
        )
  }

  override fun f(writer: wp4, value: CheckoutStationDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("uic")
    stringAdapter.f(writer, value.uic)
    writer.g("name")
    stringAdapter.f(writer, value.name)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutStationDto)"
}
