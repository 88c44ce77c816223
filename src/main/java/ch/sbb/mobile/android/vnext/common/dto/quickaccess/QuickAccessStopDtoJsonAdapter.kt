package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * The when branches below expect 0 for name, 1 for stopId and 2 for options, so any change to this
 * order must be mirrored there.
 */
class QuickAccessStopDtoJsonAdapter(
  moshi: zz5
) : ao4<QuickAccessStopDto>() {
  val jsonOptions: tl7 = tl7.A("name", "stopId", "options")

  val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "name")

  val optionsAdapter: ao4<List<StopOptionDto>> =
      moshi.b(fuf.l(List::class.java, StopOptionDto::class.java), emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(QuickAccessStopDto)"

  override fun a(reader: fp4): QuickAccessStopDto? {
    reader.d()

    // Each flag marks a key present with a null value, so the missing-field check after the loop
    // does not report that field a second time.
    var nameHasError = false
    var stopIdHasError = false
    var optionsHasError = false
    var errorSet = emptySet<String>()

    var name: String? = null
    var stopId: String? = null
    var options: List<StopOptionDto>? = null

    while (reader.n()) {
      when (reader.Q(jsonOptions)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.h0()
          reader.i0()
        }

        0 -> {
          val value = stringAdapter.a(reader)
          // With duplicate keys the last non-null value wins, but one null occurrence keeps its
          // error even if a later value is valid.
          if (value == null) {
            errorSet = zs5.D("name", "name", reader, errorSet)
            nameHasError = true
          } else {
            name = value
          }
        }

        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errorSet = zs5.D("stopId", "stopId", reader, errorSet)
            stopIdHasError = true
          } else {
            stopId = value
          }
        }

        2 -> {
          val value = optionsAdapter.a(reader)
          if (value == null) {
            errorSet = zs5.D("options", "options", reader, errorSet)
            optionsHasError = true
          } else {
            options = value
          }
        }
      }
    }

    reader.g()

    if (!nameHasError && name == null) {
      errorSet = zs5.w("name", "name", reader, errorSet)
    }

    if (!stopIdHasError && stopId == null) {
      errorSet = zs5.w("stopId", "stopId", reader, errorSet)
    }

    if (!optionsHasError && options == null) {
      errorSet = zs5.w("options", "options", reader, errorSet)
    }

    // Errors for all fields are gathered first and joined one per line, so a payload lacking both
    // name and stopId reports both.
    if (errorSet.isNotEmpty()) {
      zn3.u(errorSet.joinToString("\n"))
      return null
    }

    return QuickAccessStopDto(
        name = name!!,
        stopId = stopId!!,
        options = options!!
    )
  }

  override fun f(writer: wp4, value: QuickAccessStopDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()

    writer.g("name")
    stringAdapter.f(writer, value.name)

    writer.g("stopId")
    stringAdapter.f(writer, value.stopId)

    writer.g("options")
    optionsAdapter.f(writer, value.options)

    writer.f()
  }
}
