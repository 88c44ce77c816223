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

class HoursDtoJsonAdapter(
  moshi: zz5,
) : ao4<HoursDto>() {
  /**
   * Branch numbers in the read loop follow the position of each name here, so reordering this list
   * means renumbering those branches.
   */
  private val options: tl7 = tl7.A("title", "hint", "entries", "openingHint")

  private val titleAdapter: ao4<String> =
      moshi.b(String::class.java, emptySet(), "title")

  private val hintAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "hint")

  private val entriesAdapter: ao4<List<HoursEntryDto>> =
      moshi.b(fuf.l(List::class.java, HoursEntryDto::class.java), emptySet(),
          "entries")

  private val openingHintAdapter: ao4<OpeningHintDto?> =
      moshi.b(OpeningHintDto::class.java, emptySet(), "openingHint")

  override fun a(reader: fp4): HoursDto? {
    reader.d()
    // Collects every null or missing required property before failing.
    var __errors = emptySet<String>()
    var title: String? = null
    var hint: String? = null
    var entries: List<HoursEntryDto>? = null
    var openingHint: OpeningHintDto? = null
    // Set when a required property was present but null; that already added an error, so the check
    // after the loop does not report it again as missing.
    var title_index_isDefined = false
    var entries_index_isDefined = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _tmp = titleAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("title", "title", reader, __errors)
            title_index_isDefined = true
          } else {
            title = _tmp
          }
        }
        // hint and openingHint are nullable, so a null or absent value stays null and adds no
        // error.
        1 -> hint = hintAdapter.a(reader)
        2 -> {
          val _tmp = entriesAdapter.a(reader)
          if (_tmp == null) {
            __errors = zs5.D("entries", "entries", reader, __errors)
            entries_index_isDefined = true
          } else {
            entries = _tmp
          }
        }
        3 -> openingHint = openingHintAdapter.a(reader)
        -1 -> {
          // Names not in the options list land here and add no error.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (!title_index_isDefined && title == null) {
      __errors = zs5.w("title", "title", reader, __errors)
    }
    if (!entries_index_isDefined && entries == null) {
      __errors = zs5.w("entries", "entries", reader, __errors)
    }
    // The two !! below cannot fail: an empty error set means title and entries were both read as
    // non-null.
    if (__errors.isEmpty()) {
      return HoursDto(
          title = title!!,
          hint = hint,
          entries = entries!!,
          openingHint = openingHint
      )
    } else {
      zn3.u(__errors.joinToString("\n"))
      // Reached only when at least one required property was null or absent.
      return null
    }
  }

  override fun f(writer: wp4, value: HoursDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("title")
    titleAdapter.f(writer, value.title)
    writer.g("hint")
    hintAdapter.f(writer, value.hint)
    writer.g("entries")
    entriesAdapter.f(writer, value.entries)
    writer.g("openingHint")
    openingHintAdapter.f(writer, value.openingHint)
    writer.f()
  }

  /**
   * "GeneratedJsonAdapter(HoursDto)" is 30 characters, within the initial capacity of 38.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HoursDto").append(')') }
}
