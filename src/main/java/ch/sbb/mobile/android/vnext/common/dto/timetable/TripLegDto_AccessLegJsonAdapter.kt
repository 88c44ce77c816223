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
 * Reads and writes TripLegDto.AccessLeg. If a non-null field arrives as null, or a required field
 * is missing, the read returns null instead of a partly filled leg.
 */
class TripLegDto_AccessLegJsonAdapter(
    moshi: zz5
) : ao4<TripLegDto.AccessLeg>() {

    /**
     * Each name's position here is the index matched in the when below. Reordering one side
     * without the other reads values into the wrong fields.
     */
    private val options: tl7 = tl7.A("rokasLegIdentifier", "accessibilityText", "displayName", "duration", "accessMode", "from", "to")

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

    /**
     * Also used for "to". Both points read and write through this one nullable adapter.
     */
    private val fromAdapter: ao4<AccessLegPointDto?> = moshi
        .b(AccessLegPointDto::class.java, ir2.a, "from")

  override fun a(reader: fp4): TripLegDto.AccessLeg? {
    var rokasLegIdentifier: String? = null
    var rokasLegIdentifierSet = false
    var accessibilityText: String? = null
    var accessibilityTextSet = false
    var displayName: String? = null
    var duration: DurationDto? = null
    var accessMode: AccessMode? = null
    var from: AccessLegPointDto? = null
    var to: AccessLegPointDto? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
        var _errors: Set<*> = ir2.a
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          // The Set flag records that this null was already reported. This stops the missing-field
          // check after the loop from reporting the same field a second time.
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
          // Bit 4 (0x10) is accessMode's position in the constructor. It is cleared even when the
          // value was null, because that case has already been recorded as an error.
          mask0 = mask0 and 0x10.inv()
      }
        5 -> from = fromAdapter.a(reader)
        6 -> to = fromAdapter.a(reader)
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
    // Errors are collected across all fields, so one message lists every problem. The joined text
    // goes to zn3.u and the read returns null.
    if (_errors.isNotEmpty()) {
      zn3.u(_errors.joinToString("\n"))
      return null
    }
    // mask0 starts at -1, with all bits set. It equals 0x10.inv() only when accessMode was read,
    // and then the value is passed. Otherwise the constructor default is used.
    if (mask0 == 0x10.inv()) {
      return TripLegDto.AccessLeg(
          rokasLegIdentifier = rokasLegIdentifier!!,
          accessibilityText = accessibilityText!!,
          displayName = displayName,
          duration = duration,
          accessMode = accessMode!!,
          from = from,
          to = to
      )
    }
    // accessMode was absent, so the constructor's default applies.
    return TripLegDto.AccessLeg(
        rokasLegIdentifier = rokasLegIdentifier!!,
        accessibilityText = accessibilityText!!,
        displayName = displayName,
        duration = duration,
        from = from,
        to = to
    )
  }

  override fun f(writer: wp4, value: TripLegDto.AccessLeg?) {
    if (value == null) {
      sca.b()
      return
    }

    // Field order follows the options list. Readers match fields by name, so the order is not
    // required for a round trip.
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
    writer.g("from")
    fromAdapter.f(writer, value.from)
    writer.g("to")
    fromAdapter.f(writer, value.to)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripLegDto.AccessLeg)"
}
