package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.Occupancy

import com.cyletec.JsonErrorSets
import com.cyletec.JsonFailures
import com.cyletec.NullValueErrors
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

/**
 * Decodes ReservationItemSubtitleDto. Occupancy and displayMode are required, while
 * reservationHint may be absent or null without failing.
 */
class ReservationItemSubtitleDtoJsonAdapter(moshi: zz5) :
    ao4<ReservationItemSubtitleDto>() {
  private val options = tl7.A("occupancy", "reservationHint", "displayMode")

  private val occupancyAdapter: ao4<Occupancy> =
      moshi.b(Occupancy::class.java, emptySet(), "occupancy")

  private val reservationHintAdapter: ao4<String?> =
      moshi.b(String::class.java, emptySet(), "reservationHint")

  private val displayModeAdapter: ao4<ReservationSubtitleDisplayMode> =
      moshi.b(
          ReservationSubtitleDisplayMode::class.java,
          emptySet(), "displayMode"
      )

  override fun a(reader: fp4): ReservationItemSubtitleDto? {
    var s0: Occupancy? = null
    var s1: String? = null
    var s2: ReservationSubtitleDisplayMode? = null
    var missingProperties = setOf<String>()
    // Set when a required property arrives as an explicit null, which is reported inside the loop.
    // The post-loop absence check then skips it.
    var occupancyWasNull = false
    var displayModeWasNull = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          // Unknown keys and their values are skipped without error.
          reader.h0()
          reader.i0()
        }

        0 -> {
          s0 = occupancyAdapter.a(reader)
          if (s0 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("occupancy", "occupancy", reader, missingProperties)
            occupancyWasNull = true
          }
        }

        1 -> {
          s1 = reservationHintAdapter.a(reader)
        }

        2 -> {
          s2 = displayModeAdapter.a(reader)
          if (s2 == null) {
            missingProperties = JsonErrorSets.errorSetWithMessage("displayMode", "displayMode", reader, missingProperties)
            displayModeWasNull = true
          }
        }
      }
    }
    reader.g()

    // Both checks always run, so JSON lacking occupancy and displayMode yields two messages joined
    // into one failure.
    if (!occupancyWasNull && s0 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("occupancy", "occupancy", reader, missingProperties)
    }

    if (!displayModeWasNull && s2 == null) {
      missingProperties = JsonErrorSets.errorSetFromMessage("displayMode", "displayMode", reader, missingProperties)
    }
    return when {
      missingProperties.isEmpty() -> {
        ReservationItemSubtitleDto(occupancy = s0!!, reservationHint = s1, displayMode = s2!!)
      }
      else -> {
        JsonFailures.fail(missingProperties.joinToString(separator = "\n"))
        null
      }
    }
  }

  override fun f(writer: wp4, value: ReservationItemSubtitleDto?) {
    // A null DTO is rejected. Otherwise all three keys are written, including a null
    // reservationHint.
    if (value == null) {
      NullValueErrors.throwNullValue()
      return
    }
    writer.d()
    writer.g("occupancy")
    occupancyAdapter.f(writer, value.occupancy)
    writer.g("reservationHint")
    reservationHintAdapter.f(writer, value.reservationHint)
    writer.g("displayMode")
    displayModeAdapter.f(writer, value.displayMode)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReservationItemSubtitleDto)"
  }
}
