package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zz5

class ConnectionReferencesDtoJsonAdapter(
  moshi: zz5,
) : ao4<ConnectionReferencesDto>() {
  private val options: tl7 = tl7.A("tripContexts", "travelGroup")

  private val tripContextsAdapter: ao4<List<String>> =
      moshi.b(fuf.l(List::class.java,
      String::class.java), emptySet(), "tripContexts")

  private val travelGroupAdapter: ao4<TicketOfferTravelGroupDto> =
      moshi.b(TicketOfferTravelGroupDto::class.java, emptySet(), "travelGroup")

  override fun toString(): String = "GeneratedJsonAdapter(ConnectionReferencesDto)"

  override fun a(reader: fp4): ConnectionReferencesDto {
    reader.d()
    var tripContexts: List<String>? = null
    var travelGroup: TicketOfferTravelGroupDto? = null
    // a cleared bit marks a property that was present in the JSON
    var mask0 = -1
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          tripContexts = tripContextsAdapter.a(reader)
          // The bit is cleared even for an explicit JSON null, which still counts as present.
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          travelGroup = travelGroupAdapter.a(reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
      }
    }
    reader.g()
    // 0xfffffffc means both bits are cleared, so both values are passed. If only travelGroup was
    // present, the mask is 0xfffffffd. Bit 1 stays set, so the travelGroup-only constructor is
    // used and tripContexts keeps its default. With neither key present, the mask stays -1 and all
    // defaults apply.
    return if (mask0 == 0xfffffffc.toInt()) {
      ConnectionReferencesDto(tripContexts, travelGroup)
    } else when {
      (mask0 and 1) == 0 -> ConnectionReferencesDto(tripContexts = tripContexts)
      (mask0 and 2) == 0 -> ConnectionReferencesDto(travelGroup = travelGroup)
      else -> ConnectionReferencesDto()
    }
  }

  override fun f(writer: wp4, value: ConnectionReferencesDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("tripContexts"); tripContextsAdapter.f(writer, value.tripContexts)
    writer.g("travelGroup"); travelGroupAdapter.f(writer, value.travelGroup)
    writer.f()
  }
}
