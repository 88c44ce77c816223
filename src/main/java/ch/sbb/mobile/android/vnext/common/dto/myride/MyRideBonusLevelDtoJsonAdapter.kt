package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class MyRideBonusLevelDtoJsonAdapter(moshi: zz5): ao4<MyRideBonusLevelDto>() {
  private val options: tl7 = tl7.A("level")

  /**
   * This is a primitive int adapter. A missing or null level cannot fall back to 0 and is reported
   * instead.
   */
  private val levelAdapter: ao4<Int> = moshi.b(Int::class.javaPrimitiveType!!,
      emptySet(), "level")

  override fun a(reader: fp4): MyRideBonusLevelDto? {
    var level: Int? = null
    var missingFields: Set<String> = emptySet()

    reader.d()
    var levelNonnull = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val result = levelAdapter.a(reader)
          if (result != null) {
            level = result
          } else {
            // An explicit null level is recorded as a problem, and the flag stops a duplicate at
            // the after-loop check.
            missingFields = zs5.D("level","level",reader,missingFields)
            levelNonnull = true
          }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // This is true only when "level" never appeared.
    if (level == null && levelNonnull.not()) {
      missingFields = zs5.w("level","level",reader,missingFields)
    }
    if (!missingFields.isEmpty()) {
      // Any problem returns null instead of an object.
      zn3.u(missingFields.joinToString("\n"))
      return null
    }
    return MyRideBonusLevelDto(
        level = level as Int,
    )
  }

  override fun f(writer: wp4, value: MyRideBonusLevelDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("level")
    levelAdapter.f(writer, value.level)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyRideBonusLevelDto)"
}
