package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class JourneyCompanionTransportInfoDtoJsonAdapter(moshi: zz5):
  ao4<JourneyCompanionTransportInfoDto>() {
  private val options: tl7 = tl7.A(
      "transportDesignation", "direction"
  )

  /**
   * transportDesignation is required; the adapter rejects both an absent value and an explicit
   * null.
   */
  private val transportDesignationAdapter: ao4<TransportDesignationDto> =
      moshi.b(TransportDesignationDto::class.java, emptySet(),
      "transportDesignation")

  private val directionAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(),
      "direction")

  @Suppress("UNCHECKED_CAST")
  override fun a(reader: fp4): JourneyCompanionTransportInfoDto? {
    var transportDesignation: TransportDesignationDto? = null
    var direction: String? = null
    var missingFields: Set<String> = emptySet()

    reader.d()
    var transportDesignationNonnull = false
    // bit 1 is cleared once "direction" was present, otherwise its default is used
    var mask0 = -1
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          val result = transportDesignationAdapter.a(reader)
          if (result != null) {
            transportDesignation = result
          } else {
            // An explicit null is recorded here, and the flag stops a second entry at the
            // after-loop check.
            missingFields = zs5.D("transportDesignation","transportDesignation",reader,missingFields)
            transportDesignationNonnull = true
          }
        }
        1 -> {
          direction = directionAdapter.a(reader)
          // 0xfffffffd clears only bit 1. Starting from -1, this yields -3, the value tested
          // below.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown names fall here and leave mask0 untouched.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    if (transportDesignation == null && transportDesignationNonnull.not()) {
      missingFields = zs5.w("transportDesignation","transportDesignation",reader,missingFields)
    }
    // With problems present, null is returned and no constructor is called.
    if (!missingFields.isEmpty()) {
      zn3.u(missingFields.joinToString("\n"))
      return null
    }
    // A result of -3 means direction appeared, even as an explicit null. Any other value means the
    // constructor default applies.
    return if (mask0 == -3) {
      JourneyCompanionTransportInfoDto(
          transportDesignation = transportDesignation as TransportDesignationDto,
          direction = direction
      )
    } else {
      JourneyCompanionTransportInfoDto(
          transportDesignation = transportDesignation as TransportDesignationDto,
      )
    }
  }

  override fun f(writer: wp4, value: JourneyCompanionTransportInfoDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("transportDesignation")
    transportDesignationAdapter.f(writer, value.transportDesignation)
    // direction is always written, even when null, so a round trip keeps the name.
    writer.g("direction")
    directionAdapter.f(writer, value.direction)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JourneyCompanionTransportInfoDto)"
}
