package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class InternationalAreaDtoJsonAdapter(moshi: zz5) :
    ao4<InternationalAreaDto?>() {
  private val options: tl7 = tl7.A("title", "type")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, ir2.a, "title")

  private val areaTypeAdapter: ao4<AreaType?> =
      moshi.b(AreaType::class.java, ir2.a, "type")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalAreaDto)"

  override fun a(reader: fp4): InternationalAreaDto? {
    reader.d()
    var title: String? = null
    var type: AreaType? = null
    var errorMessages: Set<String> = ir2.a
    // Set when an explicit null was already reported, so the post-loop check adds no second,
    // missing-field message for type.
    var type_Set: Boolean = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> { reader.h0()
            reader.i0() }
        0 -> title = nullableStringAdapter.a(reader)
        1 -> {
          val type_ = areaTypeAdapter.a(reader)
          if (type_ == null) {
             errorMessages = zs5.D("type", "type", reader, errorMessages)
             type_Set = true
          } else {
             type = type_
          }
        }
      }
    }
    reader.g()
    // Runs only when the type key never appeared at all.
    if (!type_Set && type == null) {
        errorMessages = zs5.w("type", "type", reader, errorMessages)
    }
    // Errors are gathered across the whole object first, and any entry yields null instead of a
    // partial object. type!! relies on the calls above adding an entry whenever type stayed null.
    return if (errorMessages.size == 0) {
        InternationalAreaDto(
            title = title,
            type = type!!,
        )
    } else {
        zn3.u(ny0.a0(errorMessages, "\n", null, null, null, 62))
        null
    }
  }

  override fun f(writer: wp4, value_: InternationalAreaDto?) {
    if (value_ == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("title")
    nullableStringAdapter.f(writer, value_.title)
    writer.g("type")
    areaTypeAdapter.f(writer, value_.type)
    writer.f()
  }
}
