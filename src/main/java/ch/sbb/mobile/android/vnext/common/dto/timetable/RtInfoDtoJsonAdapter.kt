package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.cyletec.ServiceCallDispatcher
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

public class RtInfoDtoJsonAdapter(
  moshi: zz5
) : ao4<RtInfoDto>() {
  /**
   * Index 0 is rtType and index 1 is displayName. The read loop branches depend on this order.
   */
  private val options: tl7 = tl7.A("rtType", "displayName")

  private val realtimeTypeAdapter: ao4<RealtimeType> =
      moshi.b(RealtimeType::class.java, emptySet(), "rtType")

  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "displayName")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RtInfoDto").append(')') }

  public override fun a(reader: fp4): RtInfoDto? {
    var errors: Set<Throwable> = emptySet()
    var rtType: RealtimeType? = null
    // displayName is optional. If it is absent or null it stays null with no error.
    var displayName: String? = null
    // Set when the required value was explicitly null, so it is not reported as missing as well
    var rtTypeWasNull = false

    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val value = realtimeTypeAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("rtType", "rtType", reader, errors)
            rtTypeWasNull = true
          } else {
            rtType = value
          }
        }
        1 -> displayName = nullableStringAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // A missing rtType is reported only if it did not already fail as an explicit null.
    if (!rtTypeWasNull && rtType == null) {
      errors = zs5.w("rtType", "rtType", reader, errors)
    }
    // The only way to reach the object is with rtType set, so the assertion below holds.
    if (errors.isEmpty()) {
      return RtInfoDto(
          rtType = rtType!!,
          displayName = displayName
      )
    }
    // On error the messages are joined one per line, and null is returned.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  public override fun f(writer: wp4, value_: RtInfoDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
      return
    }

    writer.d()
    writer.g("rtType")
    realtimeTypeAdapter.f(writer, value_.rtType)

    writer.g("displayName")
    nullableStringAdapter.f(writer, value_.displayName)

    writer.f()
  }
}
