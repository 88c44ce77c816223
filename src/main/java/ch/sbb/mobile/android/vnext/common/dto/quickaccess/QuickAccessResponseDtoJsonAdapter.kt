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
class QuickAccessResponseDtoJsonAdapter(
  factory: zz5,
) : ao4<QuickAccessResponseDto>() {
  /**
   * Keys other than these two go to the -1 branch and are kept nowhere.
   */
  val options: tl7 = tl7.A("stops", "parkings")

  val stopsAdapter: ao4<StopSectionDto> = factory.b(StopSectionDto::class.java, emptySet(),
      "stops")

  val parkingsAdapter: ao4<ParkingSectionDto> = factory.b(ParkingSectionDto::class.java,
      emptySet(), "parkings")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuickAccessResponseDto" + ")"

  @Suppress("DuplicatedCode")
  override fun a(reader: fp4): QuickAccessResponseDto? {
    reader.d()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var stops: StopSectionDto? = null
    var parkings: ParkingSectionDto? = null
    // Each WasNull flag keeps its field from getting both a null error and a missing error.
    var stopsWasNull: Boolean = false
    var parkingsWasNull: Boolean = false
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
        1 -> {
          // A section whose own adapter returns null, for example when a required field inside it
          // failed, counts here as a null parkings.
          val value = parkingsAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("parkings", "parkings", reader, errors)
            parkingsWasNull = true
          } else {
            parkings = value
          }
        }
      }
    }
    reader.g()
    // Both checks run, so a document lacking both sections reports two errors.
    if (!stopsWasNull && stops == null) {
      errors = zs5.w("stops", "stops", reader, errors)
    }
    if (!parkingsWasNull && parkings == null) {
      errors = zs5.w("parkings", "parkings", reader, errors)
    }
    if (errors.size == 0) {
      return QuickAccessResponseDto(
        stops = stops!!,
        parkings = parkings!!
      )
    }
    // If zn3.u returns, the whole response comes back as null.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun f(writer: wp4, value: QuickAccessResponseDto?) {
    if (value == null) {
      // A null value writes nothing through writer.
      sca.b()
      return
    }
    writer.d()
    writer.g("stops")
    this.stopsAdapter.f(writer, value.stops)
    writer.g("parkings")
    this.parkingsAdapter.f(writer, value.parkings)
    writer.f()
  }
}
