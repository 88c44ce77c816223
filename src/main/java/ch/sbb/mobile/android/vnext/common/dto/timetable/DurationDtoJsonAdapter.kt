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
 * Both fields are required. A missing key or a JSON null for either means no object is built.
 */
@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class DurationDtoJsonAdapter(
  moshi: zz5,
) : ao4<DurationDto>() {
  /**
   * Index 0 is localizedLabel and 1 is durationInMinutes, matching the branches in a().
   */
  private val options: tl7 = tl7.A("localizedLabel",
      "durationInMinutes")

  private val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "localizedLabel")

  private val intAdapter: ao4<Int> = moshi.b(Int::class.java, emptySet(),
      "durationInMinutes")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DurationDto").append(')') }

  public override fun a(reader: fp4): DurationDto? {
    var localizedLabel: String? = null
    var durationInMinutes: Int? = null
    var errors = emptySet<String>()
    var localizedLabelSet = false
    // Each flag notes that its field already has a null-value error, so the missing-field check
    // does not report it twice.
    var durationInMinutesSet = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _v = stringAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("localizedLabel", "localizedLabel", reader,
              errors)
            localizedLabelSet = true
          } else {
            localizedLabel = _v
          }
         }
        1 -> {
          val _v = intAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("durationInMinutes", "durationInMinutes", reader,
              errors)
            durationInMinutesSet = true
          } else {
            durationInMinutes = _v
          }
         }
        -1 -> {
          reader.h0()
          reader.i0()
         }
      }
    }
    reader.g()
    if (!localizedLabelSet && localizedLabel == null) {
      errors = zs5.w("localizedLabel", "localizedLabel", reader, errors)
    }
    if (!durationInMinutesSet && durationInMinutes == null) {
      errors = zs5.w("durationInMinutes", "durationInMinutes", reader, errors)
    }
    // No DurationDto is built while any error has been collected.
    if (errors.isNotEmpty()) {
      zn3.u(errors.joinToString("\n"))
      return null
    }

    // Reaching this point means both fields were read non-null, so the assertions cannot fail.
    val result = DurationDto(
      localizedLabel = localizedLabel!!,
      durationInMinutes = durationInMinutes!!
    )

    return result
  }

  public override fun f(writer: wp4, value: DurationDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("localizedLabel")
    stringAdapter.f(writer, value.localizedLabel)
    writer.g("durationInMinutes")
    intAdapter.f(writer, value.durationInMinutes)
    writer.f()
  }
}
