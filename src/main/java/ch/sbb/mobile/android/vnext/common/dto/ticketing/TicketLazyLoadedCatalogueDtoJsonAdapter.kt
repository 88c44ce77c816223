package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zs5
import com.cyletec.zz5

public class TicketLazyLoadedCatalogueDtoJsonAdapter(
  moshi: zz5
) : ao4<TicketLazyLoadedCatalogueDto>() {
  private val options: tl7 = tl7.A("travelOptionGroupOffers",
      "productInformation")

  private val travelOptionGroupOffersAdapter:
      ao4<List<TicketLazyLoadedCatalogueFilteredDto>> =
      moshi.b(fuf.l(MutableList::class.java, TicketLazyLoadedCatalogueFilteredDto::class.java),
      emptySet(), "travelOptionGroupOffers")

  private val productInformationAdapter: ao4<List<TicketOfferInformationDto>> =
      moshi.b(fuf.l(MutableList::class.java, TicketOfferInformationDto::class.java), emptySet(),
      "productInformation")

  public override fun toString(): String = "GeneratedJsonAdapter(TicketLazyLoadedCatalogueDto)"

  /**
   * A missing list is not an error here and defaults to empty. An explicit null is still an error.
   */
  public override fun a(reader: fp4): TicketLazyLoadedCatalogueDto {
    var errors: Set<String> = emptySet()
    var result0: List<TicketLazyLoadedCatalogueFilteredDto>? = null
    var result1: List<TicketOfferInformationDto>? = null
    // A cleared bit marks a property that appeared in the JSON
    var mask0 = -1
    reader.d()
    while (reader.n()) {
      when (reader.Q(this.options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val value = this.travelOptionGroupOffersAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("travelOptionGroupOffers", "travelOptionGroupOffers", reader, errors)
          } else {
            result0 = value
          }
          // Bit 0 is cleared even when the value was null. The recorded error then makes the call
          // throw before result0 is used.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = this.productInformationAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("productInformation", "productInformation", reader, errors)
          } else {
            result1 = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.g()
    if (errors.isEmpty()) {
      // -4 is 0xfffffffc: both bits were cleared, so both properties appeared. With no errors,
      // both results are non-null.
      return if (mask0 == -4) {
        TicketLazyLoadedCatalogueDto(travelOptionGroupOffers = result0!!,
            productInformation = result1!!)
      } else {
        // Only travelOptionGroupOffers present leaves mask0 at -2. Bit 1 is still set, so
        // productInformation becomes an empty list.
        @Suppress("UNCHECKED_CAST")
        val localResult0 =
            if ((mask0 and 0x01) == 0) result0 else emptyList<TicketLazyLoadedCatalogueFilteredDto>()
        @Suppress("UNCHECKED_CAST")
        val localResult1 = if ((mask0 and 0x02) == 0) result1 else emptyList<TicketOfferInformationDto>()
        TicketLazyLoadedCatalogueDto(travelOptionGroupOffers =
            localResult0!!,
            productInformation = localResult1!!)
      }
    } else {
      error(errors.joinToString("\n"))
    }
  }

  public override fun f(writer: wp4, value: TicketLazyLoadedCatalogueDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("travelOptionGroupOffers")
    this.travelOptionGroupOffersAdapter.f(writer, value.travelOptionGroupOffers)
    writer.g("productInformation")
    this.productInformationAdapter.f(writer, value.productInformation)
    writer.f()
  }
}
