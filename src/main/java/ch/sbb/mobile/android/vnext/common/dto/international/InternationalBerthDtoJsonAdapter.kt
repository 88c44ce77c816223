package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.BerthType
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

class InternationalBerthDtoJsonAdapter(moshi: zz5) :
    ao4<InternationalBerthDto?>() {
  private val options: tl7 = tl7.A("title", "type")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, ir2.a, "title")

  private val berthTypeAdapter: ao4<BerthType?> =
      moshi.b(BerthType::class.java, ir2.a, "type")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalBerthDto)"

  override fun a(reader: fp4): InternationalBerthDto? {
    reader.d()
    var title: String? = null
    var type: BerthType? = null
    var errorMessages: Set<String> = ir2.a
    // Distinguishes an explicit null type, already reported inside the loop, from a key that never
    // appeared.
    var type_Set: Boolean = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> { reader.h0()
            reader.i0() }
        0 -> title = nullableStringAdapter.a(reader)
        1 -> {
          val type_ = berthTypeAdapter.a(reader)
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
    // Adds the missing-field message only if no explicit-null message was recorded.
    if (!type_Set && type == null) {
        errorMessages = zs5.w("type", "type", reader, errorMessages)
    }
    // Any collected message means null is returned, never a partly filled object. type!! holds
    // only because a null type always produced a message above.
    return if (errorMessages.size == 0) {
        InternationalBerthDto(
            title = title,
            type = type!!,
        )
    } else {
        zn3.u(ny0.a0(errorMessages, "\n", null, null, null, 62))
        null
    }
  }

  override fun f(writer: wp4, value_: InternationalBerthDto?) {
    if (value_ == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("title")
    nullableStringAdapter.f(writer, value_.title)
    writer.g("type")
    berthTypeAdapter.f(writer, value_.type)
    writer.f()
  }
}
