package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zs5
import com.cyletec.zz5

public class TicketLazyLoadedCatalogueFilteredDtoJsonAdapter(
  moshi: zz5
) : ao4<TicketLazyLoadedCatalogueFilteredDto>() {
  private val options: tl7 = tl7.A("travelClass", "tripType", "group")

  private val travelClassAdapter: ao4<TravelClass> =
      moshi.b(TravelClass::class.java, emptySet(), "travelClass")

  private val tripTypeAdapter: ao4<TicketTripType> =
      moshi.b(TicketTripType::class.java, emptySet(), "tripType")

  private val groupAdapter: ao4<TicketGroupDto> =
      moshi.b(TicketGroupDto::class.java, emptySet(), "group")

  public override fun toString(): String = "GeneratedJsonAdapter(TicketLazyLoadedCatalogueFilteredDto)"

  /**
   * Every property is required. A null and an absent property both add an error, and all errors
   * are thrown together in one message.
   */
  public override fun a(reader: fp4): TicketLazyLoadedCatalogueFilteredDto {
    var errors: Set<String> = emptySet()
    var result0: TravelClass? = null
    var result1: TicketTripType? = null
    var result2: TicketGroupDto? = null
    var wasNull0 = false
    var wasNull1 = false
    var wasNull2 = false
    reader.d()
    while (reader.n()) {
      when (reader.Q(this.options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val value = this.travelClassAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("travelClass", "travelClass", reader, errors)
            // wasNull0 marks an explicit null so the end check does not also report travelClass as
            // absent.
            wasNull0 = true
          } else {
            result0 = value
          }
        }
        1 -> {
          val value = this.tripTypeAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("tripType", "tripType", reader, errors)
            wasNull1 = true
          } else {
            result1 = value
          }
        }
        2 -> {
          val value = this.groupAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("group", "group", reader, errors)
            wasNull2 = true
          } else {
            result2 = value
          }
        }
      }
    }
    reader.g()
    // A result still null without its wasNull flag means the name never appeared in the object.
    if (!wasNull0 && result0 == null) {
      errors = zs5.w("travelClass", "travelClass", reader, errors)
    }
    if (!wasNull1 && result1 == null) {
      errors = zs5.w("tripType", "tripType", reader, errors)
    }
    if (!wasNull2 && result2 == null) {
      errors = zs5.w("group", "group", reader, errors)
    }
    // Each null result has added an error by now, so the assertions below only run when all three
    // are set.
    return if (errors.isEmpty()) {
      TicketLazyLoadedCatalogueFilteredDto(travelClass = result0!!, tripType = result1!!, group =
          result2!!)
    } else {
      error(errors.joinToString("\n"))
    }
  }

  /**
   * A null value returns without further calls on writer.
   */
  public override fun f(writer: wp4, value: TicketLazyLoadedCatalogueFilteredDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("travelClass")
    this.travelClassAdapter.f(writer, value.travelClass)
    writer.g("tripType")
    this.tripTypeAdapter.f(writer, value.tripType)
    writer.g("group")
    this.groupAdapter.f(writer, value.group)
    writer.f()
  }
}
