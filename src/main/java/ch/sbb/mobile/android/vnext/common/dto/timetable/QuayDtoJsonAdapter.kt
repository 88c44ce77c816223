package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ServiceCallDispatcher
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

public class QuayDtoJsonAdapter(
  moshi: zz5
) : ao4<QuayDto>() {
  private val options: tl7 = tl7.A("name", "changed")

  private val stringAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "name")

  /**
   * This adapter is for the primitive boolean type, so a JSON null cannot be stored and is
   * recorded as an error instead.
   */
  private val booleanAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType, emptySet(), "changed")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("QuayDto").append(')') }

  /**
   * Both name and changed are required. A null or missing "changed" fails the whole object and
   * never falls back to false.
   */
  public override fun a(reader: fp4): QuayDto? {
    var errors: Set<Throwable> = emptySet()
    var name: String? = null
    var changed: Boolean? = null
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var nameWasNull = false
    var changedWasNull = false

    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = booleanAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("changed", "changed", reader, errors)
            changedWasNull = true
          } else {
            changed = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // A name given with an explicit null is not reported a second time as missing.
    if (!nameWasNull && name == null) {
      errors = zs5.w("name", "name", reader, errors)
    }
    if (!changedWasNull && changed == null) {
      errors = zs5.w("changed", "changed", reader, errors)
    }
    if (errors.isEmpty()) {
      return QuayDto(
          name = name!!,
          changed = changed!!
      )
    }
    // Errors for both fields are joined one per line, and null is returned instead of a partly
    // filled QuayDto.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  public override fun f(writer: wp4, value_: QuayDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
      return
    }

    writer.d()
    writer.g("name")
    stringAdapter.f(writer, value_.name)

    writer.g("changed")
    booleanAdapter.f(writer, value_.changed)

    writer.f()
  }
}
