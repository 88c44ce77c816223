package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * title and content are required. sheetTitle may be absent or null, and is then stored as null.
 */
@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class HintDtoJsonAdapter(
  moshi: zz5,
) : ao4<HintDto>() {
  private val options: tl7 = tl7.A("title", "sheetTitle",
      "content")

  private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "title")

  /**
   * A separate nullable adapter lets a JSON null for sheetTitle pass without an error.
   */
  private val nullableStringAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "sheetTitle")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HintDto").append(')') }

  public override fun a(reader: fp4): HintDto? {
    var title: String? = null
    var sheetTitle: String? = null
    var content: String? = null
    var errors = emptySet<String>()
    var titleSet = false
    // There is no flag for sheetTitle: it is optional, so it never enters the missing-field check.
    var contentSet = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _v = stringAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("title", "title", reader, errors)
            titleSet = true
          } else {
            title = _v
          }
         }
        1 -> {
          sheetTitle = nullableStringAdapter.a(reader)
         }
        // Index 2 is content, matching its third place in options.
        2 -> {
          val _v = stringAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("content", "content", reader, errors)
            contentSet = true
          } else {
            content = _v
          }
         }
        -1 -> {
          reader.h0()
          reader.i0()
         }
      }
    }
    reader.g()
    if (!titleSet && title == null) {
      errors = zs5.w("title", "title", reader, errors)
    }
    if (!contentSet && content == null) {
      errors = zs5.w("content", "content", reader, errors)
    }
    if (errors.isNotEmpty()) {
      zn3.u(errors.joinToString("\n"))
      return null
    }

    // Both required fields are non-null here, because any failure logged a message and stopped
    // before this point.
    val result = HintDto(
      title = title!!,
      sheetTitle = sheetTitle,
      content = content!!
    )

    return result
  }

  public override fun f(writer: wp4, value: HintDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("title")
    stringAdapter.f(writer, value.title)
    writer.g("sheetTitle")
    nullableStringAdapter.f(writer, value.sheetTitle)
    writer.g("content")
    stringAdapter.f(writer, value.content)
    writer.f()
  }
}
