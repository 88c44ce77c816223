package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class QuickAccessResponseWithoutParkingDtoJsonAdapter(
  factory: zz5,
) : ao4<QuickAccessResponseWithoutParkingDto>() {
  /**
   * A parkings key is not listed here, so it goes to the -1 branch.
   */
  val options: tl7 = tl7.A("stops")

  val stopsAdapter: ao4<StopSectionDto> = factory.b(StopSectionDto::class.java, emptySet(),
      "stops")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuickAccessResponseWithoutParkingDto" +
      ")"

  @Suppress("DuplicatedCode")
  override fun a(reader: fp4): QuickAccessResponseWithoutParkingDto? {
    reader.d()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var stops: StopSectionDto? = null
    var stopsWasNull: Boolean = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val value = stopsAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("stops", "stops", reader, errors)
            stopsWasNull = true
          } else {
            stops = value
          }
        }
      }
    }
    reader.g()
    // A missing stops key adds an error unless an explicit null already did.
    if (!stopsWasNull && stops == null) {
      errors = zs5.w("stops", "stops", reader, errors)
    }
    if (errors.size == 0) {
      return QuickAccessResponseWithoutParkingDto(
        stops = stops!!
      )
    }
    // If zn3.u returns, the result is null.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun f(writer: wp4, value: QuickAccessResponseWithoutParkingDto?) {
    if (value == null) {
      // A null value writes nothing through writer.
      sca.b()
      return
    }
    writer.d()
    writer.g("stops")
    this.stopsAdapter.f(writer, value.stops)
    writer.f()
  }
}
