package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ny0
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.ZonedDateTime

/**
 * title, showFrom and showUntil are required. icon may be absent or null and then stays null
 * without error.
 */
class InfoboxRangeDtoJsonAdapter(moshi: zz5) : ao4<InfoboxRangeDto>() {
  private val options: tl7 =
      tl7.A("title", "icon", "showFrom", "showUntil")

  private val stringAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "title")

  private val iconAdapter: ao4<InfoboxIcon?> =
      moshi.b(InfoboxIcon::class.java, emptySet(), "icon")

  /**
   * One ZonedDateTime adapter handles both showFrom and showUntil, so both are read and written
   * the same way.
   */
  private val zonedDateTimeAdapter: ao4<ZonedDateTime> =
      moshi.b(ZonedDateTime::class.java, emptySet(), "showFrom")

  override fun a(reader: fp4): InfoboxRangeDto? {
    var title: String? = null
    var icon: InfoboxIcon? = null
    var showFrom: ZonedDateTime? = null
    var showUntil: ZonedDateTime? = null
    // There is no default mask here: every required field either arrives or is an error.
    var errors: Set<String> = setOf()
    var title_IsSet = false
    var showFrom_IsSet = false
    var showUntil_IsSet = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          title =
              stringAdapter.a(reader)
                  ?: run {
                    // A null title is reported at once. title_IsSet stops the missing check below
                    // from reporting it again.
                    errors = zs5.D("title", "title", reader, errors)
                    title_IsSet = true
                    null
                  }
        }
        1 -> {
          icon = iconAdapter.a(reader)
        }
        2 -> {
          showFrom =
              zonedDateTimeAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "showFrom", "showFrom", reader, errors)
                    showFrom_IsSet = true
                    null
                  }
        }
        3 -> {
          showUntil =
              zonedDateTimeAdapter.a(reader)
                  ?: run {
                    errors =
                        zs5.D(
                            "showUntil", "showUntil", reader, errors)
                    showUntil_IsSet = true
                    null
                  }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Only required fields never seen at all are reported here.
    if (!title_IsSet && title == null) {
      errors = zs5.w("title", "title", reader, errors)
    }
    if (!showFrom_IsSet && showFrom == null) {
      errors = zs5.w("showFrom", "showFrom", reader, errors)
    }
    if (!showUntil_IsSet && showUntil == null) {
      errors = zs5.w("showUntil", "showUntil", reader, errors)
    }
    // Both times are kept as given, so a showUntil earlier than showFrom is accepted.
    return if (errors.size == 0) {
      InfoboxRangeDto(
          title = title!!,
          icon = icon,
          showFrom = showFrom!!,
          showUntil = showUntil!!,
      )
    } else {
      // Any error makes a() yield null, never a partial range.
      zn3.u(ny0.a0(errors, "\n", null, null, null, 62))
      null
    }
  }

  override fun f(writer: wp4, value_: InfoboxRangeDto?) {
    if (value_ == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("title")
    stringAdapter.f(writer, value_.title)
    writer.g("icon")
    iconAdapter.f(writer, value_.icon)
    writer.g("showFrom")
    zonedDateTimeAdapter.f(writer, value_.showFrom)
    writer.g("showUntil")
    zonedDateTimeAdapter.f(writer, value_.showUntil)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoboxRangeDto)"
}
