package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.ir2
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

class InternationalAccommodationOfferDtoJsonAdapter(moshi: zz5) :
    ao4<InternationalAccommodationOfferDto?>() {
  /**
   * Order must match the when branches in a and the write order in f: 0 area, 1 berth, 2 seat.
   */
  private val options: tl7 =
      tl7.A("areaPreferences", "berthPreferences", "seatPreferences")

  private val nullableListOfNullableInternationalAreaDtoAdapter:
      ao4<List<InternationalAreaDto?>?> =
      moshi.b(fuf.l(MutableList::class.java,
      InternationalAreaDto::class.java), ir2.a, "areaPreferences")

  private val nullableListOfNullableInternationalBerthDtoAdapter:
      ao4<List<InternationalBerthDto?>?> =
      moshi.b(fuf.l(MutableList::class.java,
      InternationalBerthDto::class.java), ir2.a, "berthPreferences")

  private val nullableListOfNullableInternationalSeatSelectionDtoAdapter:
      ao4<List<InternationalSeatSelectionDto?>?> =
      moshi.b(fuf.l(MutableList::class.java,
      InternationalSeatSelectionDto::class.java), ir2.a, "seatPreferences")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalAccommodationOfferDto)"

  override fun a(reader: fp4): InternationalAccommodationOfferDto {
    reader.d()
    // All three fields are nullable, so a missing or null key leaves null and records no error,
    // unlike the sibling adapters.
    var areaPreferences: List<InternationalAreaDto?>? = null
    var berthPreferences: List<InternationalBerthDto?>? = null
    var seatPreferences: List<InternationalSeatSelectionDto?>? = null
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> { reader.h0()
            reader.i0() }
        0 -> areaPreferences = nullableListOfNullableInternationalAreaDtoAdapter.a(reader)
        1 -> berthPreferences = nullableListOfNullableInternationalBerthDtoAdapter.a(reader)
        2 -> seatPreferences =
            nullableListOfNullableInternationalSeatSelectionDtoAdapter.a(reader)
      }
    }
    reader.g()
    return InternationalAccommodationOfferDto(
        areaPreferences = areaPreferences,
        berthPreferences = berthPreferences,
        seatPreferences = seatPreferences,
    )
  }

  override fun f(writer: wp4, value_: InternationalAccommodationOfferDto?) {
    // A null value returns before any name or value is written for it.
    if (value_ == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("areaPreferences")
    nullableListOfNullableInternationalAreaDtoAdapter.f(writer, value_.areaPreferences)
    writer.g("berthPreferences")
    nullableListOfNullableInternationalBerthDtoAdapter.f(writer, value_.berthPreferences)
    writer.g("seatPreferences")
    nullableListOfNullableInternationalSeatSelectionDtoAdapter.f(writer,
        value_.seatPreferences)
    writer.f()
  }
}
