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

/**
 * formations is the only field and it is required. An absent key or a JSON null means no object is
 * built.
 */
@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class FormationsResponseDtoJsonAdapter(
  moshi: zz5,
) : ao4<FormationsResponseDto>() {
  private val options: tl7 = tl7.A("formations")

  private val mapOfStringCompoundTrainResponseDtoAdapter: ao4<Map<String,
      CompoundTrainResponseDto>> =
      moshi.b(fuf.l(Map::class.java, String::class.java,
      CompoundTrainResponseDto::class.java), emptySet(), "formations")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FormationsResponseDto").append(')') }

  public override fun a(reader: fp4): FormationsResponseDto? {
    var formations: Map<String, CompoundTrainResponseDto>? = null
    var errors = emptySet<String>()
    // This is set after a null-value error so the final check does not record formations twice.
    var formationsSet = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val _v = mapOfStringCompoundTrainResponseDtoAdapter.a(reader)
          if (_v == null) {
            errors = zs5.D("formations", "formations", reader, errors)
            formationsSet = true
          } else {
            formations = _v
          }
         }
        -1 -> {
          reader.h0()
          reader.i0()
         }
      }
    }
    reader.g()
    // An empty JSON object ends up here, because formations was never seen.
    if (!formationsSet && formations == null) {
      errors = zs5.w("formations", "formations", reader, errors)
    }
    if (errors.isNotEmpty()) {
      zn3.u(errors.joinToString("\n"))
      return null
    }

    // This is reached only with formations non-null, so the assertion holds.
    val result = FormationsResponseDto(
      formations = formations!!
    )

    return result
  }

  public override fun f(writer: wp4, value: FormationsResponseDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("formations")
    mapOfStringCompoundTrainResponseDtoAdapter.f(writer, value.formations)
    writer.f()
  }
}
