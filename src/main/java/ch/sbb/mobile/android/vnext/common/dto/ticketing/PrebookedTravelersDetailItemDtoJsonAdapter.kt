package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class PrebookedTravelersDetailItemDtoJsonAdapter(
    moshi: zz5
) : ao4<PrebookedTravelersDetailItemDto>() {
  /**
   * Keep these names in the same order as the branch numbers in the loop below.
   */
  val options: tl7 = tl7.A("title", "subtitleLines")
  val stringAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "title")
  val subtitleLinesAdapter: ao4<List<String>> =
      moshi.b(fuf.l(List::class.java, String::class.java),
      emptySet(), "subtitleLines")

  override fun a(reader: fp4): PrebookedTravelersDetailItemDto? {
    var title: String? = null
    var subtitleLines: List<String>? = null
    reader.d()
    // Errors from all fields are collected before deciding, so one result can list several
    // problems.
    var errors = emptySet<String>()
    var titleError = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          title = stringAdapter.a(reader)
          if (title == null) {
            errors = zs5.D("title", "title", reader,
                errors)
            titleError = true
          }
        }
        1 -> {
          // A null or missing subtitleLines is accepted without an error.
          subtitleLines = subtitleLinesAdapter.a(reader)
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // The flag avoids recording title twice when it was read as null inside the loop.
    if (!titleError && title == null) {
      errors = zs5.w("title", "title", reader,
          errors)
    }
    return if (errors.isEmpty()) {
      // title cannot be null here, since a null or missing title always added an error.
      PrebookedTravelersDetailItemDto(title = title!!, subtitleLines = subtitleLines)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: PrebookedTravelersDetailItemDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("title")
    stringAdapter.f(writer, value.title)
    writer.g("subtitleLines")
    subtitleLinesAdapter.f(writer, value.subtitleLines)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrebookedTravelersDetailItemDto)"
  }
}
