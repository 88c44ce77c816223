package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class PrebookedTravelersDetailsDtoJsonAdapter(
    moshi: zz5
) : ao4<PrebookedTravelersDetailsDto>() {
  /**
   * Keep these names in the same order as the branch numbers in the loop below.
   */
  val options: tl7 = tl7.A("title", "subtitle", "ticketDetails")
  val titleAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "title")
  /**
   * The nullable type lets a null subtitle through, and a missing one adds no error either.
   */
  val subtitleAdapter: ao4<String?> = moshi.b(String::class.java,
      emptySet(), "subtitle")
  val ticketDetailsAdapter: ao4<List<PrebookedTravelerTicketDetailsDto>> =
      moshi.b(fuf.l(List::class.java,
      PrebookedTravelerTicketDetailsDto::class.java), emptySet(), "ticketDetails")

  override fun a(reader: fp4): PrebookedTravelersDetailsDto? {
    var title: String? = null
    var subtitle: String? = null
    var ticketDetails: List<PrebookedTravelerTicketDetailsDto>? = null
    reader.d()
    // title and ticketDetails are required; their flags mark fields already recorded as null.
    var errors = emptySet<String>()
    var titleError = false
    var ticketDetailsError = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          title = titleAdapter.a(reader)
          if (title == null) {
            errors = zs5.D("title", "title", reader,
                errors)
            titleError = true
          }
        }
        1 -> {
          subtitle = subtitleAdapter.a(reader)
        }
        2 -> {
          ticketDetails = ticketDetailsAdapter.a(reader)
          if (ticketDetails == null) {
            errors = zs5.D("ticketDetails",
                "ticketDetails", reader, errors)
            ticketDetailsError = true
          }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // These checks run after the loop, so a key that appears anywhere in the object counts.
    if (!titleError && title == null) {
      errors = zs5.w("title", "title", reader,
          errors)
    }
    if (!ticketDetailsError && ticketDetails == null) {
      errors = zs5.w("ticketDetails", "ticketDetails",
          reader, errors)
    }
    // For example, {"subtitle":"x"} gives two errors, title then ticketDetails, joined by a
    // newline, and returns null.
    return if (errors.isEmpty()) {
      PrebookedTravelersDetailsDto(title = title!!, subtitle = subtitle, ticketDetails =
          ticketDetails!!)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: PrebookedTravelersDetailsDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // All three keys are always written, subtitle included even when it is null.
    writer.d()
    writer.g("title")
    titleAdapter.f(writer, value.title)
    writer.g("subtitle")
    subtitleAdapter.f(writer, value.subtitle)
    writer.g("ticketDetails")
    ticketDetailsAdapter.f(writer, value.ticketDetails)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrebookedTravelersDetailsDto)"
  }
}
