package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TripLegDto.ChangeLeg. This is the same shape as the access leg without the from
 * and to points. Null or missing required fields make the read return null.
 */
class TripLegDto_ChangeLegJsonAdapter(
    moshi: zz5
) : ao4<TripLegDto.ChangeLeg>() {

    /**
     * Each name's index here must match its branch in the when below. Changing one without the
     * other misassigns fields.
     */
    private val options: tl7 = tl7.A("rokasLegIdentifier", "accessibilityText", "displayName", "duration", "accessMode")

    /**
     * Also used for accessibilityText, since both are non-null Strings.
     */
    private val rokasLegIdentifierAdapter: ao4<String> = moshi
        .b(String::class.java, ir2.a, "rokasLegIdentifier")

    private val displayNameAdapter: ao4<String?> = moshi.b(String::class.java,
        ir2.a, "displayName")

    private val durationAdapter: ao4<DurationDto> = moshi.b(DurationDto::class.java,
        ir2.a, "duration")

    private val accessModeAdapter: ao4<AccessMode> = moshi
        .b(AccessMode::class.java, ir2.a, "accessMode")

  override fun a(reader: fp4): TripLegDto.ChangeLeg? {
    var rokasLegIdentifier: String? = null
    var rokasLegIdentifierSet = false
    var accessibilityText: String? = null
    var accessibilityTextSet = false
    var displayName: String? = null
    var duration: DurationDto? = null
    var accessMode: AccessMode? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
        var _errors: Set<*> = ir2.a
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          // The Set flag marks this null as already reported, so the missing-field check below
          // skips it.
          rokasLegIdentifier = rokasLegIdentifierAdapter.a(reader) ?: run {
          _errors = zs5.D("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
          rokasLegIdentifierSet = true
          rokasLegIdentifier
        }
      }
        1 -> {
          accessibilityText = rokasLegIdentifierAdapter.a(reader) ?: run {
          _errors = zs5.D("accessibilityText", "accessibilityText", reader, _errors)
          accessibilityTextSet = true
          accessibilityText
        }
      }
        2 -> displayName = displayNameAdapter.a(reader)
        3 -> duration = durationAdapter.a(reader)
        4 -> {
          accessMode = accessModeAdapter.a(reader) ?: run {
          _errors = zs5.D("accessMode", "accessMode", reader, _errors)
          accessMode
        }
          // Clears bit 4 (0x10), which is accessMode's constructor position, to show the key was
          // present.
          mask0 = mask0 and 0x10.inv()
      }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (!rokasLegIdentifierSet && rokasLegIdentifier == null) {
      _errors = zs5.w("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
    }
    if (!accessibilityTextSet && accessibilityText == null) {
      _errors = zs5.w("accessibilityText", "accessibilityText", reader, _errors)
    }
    // All field errors are gathered first, so one message lists them together. The read then
    // returns null.
    if (_errors.isNotEmpty()) {
      zn3.u(_errors.joinToString("\n"))
      return null
    }
    // With mask0 starting at -1, only a read of accessMode leaves exactly 0x10.inv(). When the key
    // is absent, the constructor's default is used instead.
    if (mask0 == 0x10.inv()) {
      return TripLegDto.ChangeLeg(
          rokasLegIdentifier = rokasLegIdentifier!!,
          accessibilityText = accessibilityText!!,
          displayName = displayName,
          duration = duration,
          accessMode = accessMode!!
      )
    }
    // accessMode was absent, so the constructor's default applies.
    return TripLegDto.ChangeLeg(
        rokasLegIdentifier = rokasLegIdentifier!!,
        accessibilityText = accessibilityText!!,
        displayName = displayName,
        duration = duration
    )
  }

  override fun f(writer: wp4, value: TripLegDto.ChangeLeg?) {
    if (value == null) {
      sca.b()
      return
    }

    // Every property is written, in the same order as the options list.
    writer.d()
    writer.g("rokasLegIdentifier")
    rokasLegIdentifierAdapter.f(writer, value.rokasLegIdentifier)
    writer.g("accessibilityText")
    rokasLegIdentifierAdapter.f(writer, value.accessibilityText)
    writer.g("displayName")
    displayNameAdapter.f(writer, value.displayName)
    writer.g("duration")
    durationAdapter.f(writer, value.duration)
    writer.g("accessMode")
    accessModeAdapter.f(writer, value.accessMode)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripLegDto.ChangeLeg)"
}
