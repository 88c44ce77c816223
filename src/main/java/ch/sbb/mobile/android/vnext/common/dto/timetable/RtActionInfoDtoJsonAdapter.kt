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

public class RtActionInfoDtoJsonAdapter(
  moshi: zz5
) : ao4<RtActionInfoDto>() {
  /**
   * Branch numbers in the read loop follow this order: 0 is rtType, 1 is summary, 2 is dialogTitle
   * and 3 is dialogDetail.
   */
  private val options: tl7 = tl7.A("rtType", "summary", "dialogTitle",
      "dialogDetail")

  private val realtimeTypeAdapter: ao4<RealtimeType> =
      moshi.b(RealtimeType::class.java, emptySet(), "rtType")

  private val stringAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "summary")

  /**
   * The adapters for dialogTitle and dialogDetail accept null. Absent or null values stay null and
   * never add an error.
   */
  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "dialogTitle")

  private val nullableActionTextDtoAdapter: ao4<ActionTextDto?> =
      moshi.b(ActionTextDto::class.java, emptySet(), "dialogDetail")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RtActionInfoDto").append(')') }

  public override fun a(reader: fp4): RtActionInfoDto? {
    var errors: Set<Throwable> = emptySet()
    var rtType: RealtimeType? = null
    var summary: String? = null
    var dialogTitle: String? = null
    var dialogDetail: ActionTextDto? = null
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var rtTypeWasNull = false
    // Only rtType and summary get these flags, since they are the only required fields.
    var summaryWasNull = false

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
        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("summary", "summary", reader, errors)
            summaryWasNull = true
          } else {
            summary = value
          }
        }
        2 -> dialogTitle = nullableStringAdapter.a(reader)
        3 -> dialogDetail = nullableActionTextDtoAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // Missing is reported only when the name never came with an explicit null, so each field
    // yields at most one error.
    if (!rtTypeWasNull && rtType == null) {
      errors = zs5.w("rtType", "rtType", reader, errors)
    }
    if (!summaryWasNull && summary == null) {
      errors = zs5.w("summary", "summary", reader, errors)
    }
    // Each required field is non-null whenever no error was recorded, so the assertions below
    // cannot fail.
    if (errors.isEmpty()) {
      return RtActionInfoDto(
          rtType = rtType!!,
          summary = summary!!,
          dialogTitle = dialogTitle,
          dialogDetail = dialogDetail
      )
    }
    // All collected errors are joined one per line, and null is returned rather than a partial
    // object.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  public override fun f(writer: wp4, value_: RtActionInfoDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
      return
    }

    writer.d()
    writer.g("rtType")
    realtimeTypeAdapter.f(writer, value_.rtType)

    writer.g("summary")
    stringAdapter.f(writer, value_.summary)

    writer.g("dialogTitle")
    nullableStringAdapter.f(writer, value_.dialogTitle)

    writer.g("dialogDetail")
    nullableActionTextDtoAdapter.f(writer, value_.dialogDetail)

    writer.f()
  }
}
