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
 * title and content are both required. If either is missing or null, no object is built.
 */
@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class HeaderAccessibilityDtoJsonAdapter(
  moshi: zz5,
) : ao4<HeaderAccessibilityDto>() {
  private val options: tl7 = tl7.A("title", "content")

  /**
   * This one non-null string adapter serves both title and content, for reading and writing.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HeaderAccessibilityDto").append(')') }

  public override fun a(reader: fp4): HeaderAccessibilityDto? {
    var title: String? = null
    var content: String? = null
    var errors = emptySet<String>()
    var titleSet = false
    // The flags stop a field that already failed on a null value from also being reported as
    // missing.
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
    // Errors for title and content are reported together, one per line.
    if (errors.isNotEmpty()) {
      zn3.u(errors.joinToString("\n"))
      return null
    }

    val result = HeaderAccessibilityDto(
      title = title!!,
      content = content!!
    )

    return result
  }

  /**
   * A null value returns before any field is written.
   */
  public override fun f(writer: wp4, value: HeaderAccessibilityDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("title")
    stringAdapter.f(writer, value.title)
    writer.g("content")
    stringAdapter.f(writer, value.content)
    writer.f()
  }
}
