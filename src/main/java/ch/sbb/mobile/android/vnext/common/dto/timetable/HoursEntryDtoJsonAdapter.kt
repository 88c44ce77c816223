package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class HoursEntryDtoJsonAdapter(
  moshi: zz5,
) : ao4<HoursEntryDto>() {
  private val options: tl7 = tl7.A("day", "time")

  private val dayAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "day")

  private val timeAdapter: ao4<List<String>> =
      moshi.b(fuf.l(List::class.java, String::class.java), emptySet(), "time")

  override fun a(reader: fp4): HoursEntryDto? {
    reader.d()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var day: String? = null
    var time: List<String>? = null
    // A true flag means the property arrived as explicit null and already has an error, so the
    // missing check skips it.
    var day_index_isDefined = false
    var time_index_isDefined = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _tmp = dayAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("day", "day", reader, __errors)
            day_index_isDefined = true
          } else {
            day = _tmp
          }
        }
        1 -> {
          val _tmp = timeAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("time", "time", reader, __errors)
            time_index_isDefined = true
          } else {
            time = _tmp
          }
        }
        -1 -> {
          // Unlisted names reach this branch and add no error.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (!day_index_isDefined && day == null) {
      __errors = zs5.w("day", "day", reader, __errors)
    }
    if (!time_index_isDefined && time == null) {
      __errors = zs5.w("time", "time", reader, __errors)
    }
    // With no errors, day and time were both read as non-null, so the !! below hold.
    if (__errors.isEmpty()) {
      return HoursEntryDto(
          day = day!!,
          time = time!!
      )
    } else {
      zn3.u(__errors.joinToString("\n"))
      return null
    }
  }

  override fun f(writer: wp4, value: HoursEntryDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("day")
    dayAdapter.f(writer, value.day)
    writer.g("time")
    timeAdapter.f(writer, value.time)
    writer.f()
  }

  /**
   * "GeneratedJsonAdapter(HoursEntryDto)" is 35 characters, under the 38 reserved.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HoursEntryDto").append(')') }
}
