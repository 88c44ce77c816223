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

class PrebookedTravelerTicketDetailsDtoJsonAdapter(
    moshi: zz5
) : ao4<PrebookedTravelerTicketDetailsDto>() {
  /**
   * Keep these names in the same order as the branch numbers in the loop below, or fields get
   * swapped.
   */
  val options: tl7 = tl7.A("title", "items")
  val stringAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "title")
  val itemsAdapter: ao4<List<PrebookedTravelersDetailItemDto>> =
      moshi.b(fuf.l(List::class.java,
      PrebookedTravelersDetailItemDto::class.java), emptySet(), "items")

  override fun a(reader: fp4): PrebookedTravelerTicketDetailsDto? {
    var title: String? = null
    var items: List<PrebookedTravelersDetailItemDto>? = null
    reader.d()
    // A set gathers every failing field, so a single pass reports them all, one per line.
    var errors = emptySet<String>()
    var itemsError = false
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          // title is accepted as null or absent and never adds an error.
          title = stringAdapter.a(reader)
        }
        1 -> {
          items = itemsAdapter.a(reader)
          if (items == null) {
            errors = zs5.D("items", "items", reader,
                errors)
            itemsError = true
          }
        }
        -1 -> {
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()
    // The flag stops a second entry for items when it was already recorded as null inside the
    // loop.
    if (!itemsError && items == null) {
      errors = zs5.w("items", "items", reader,
          errors)
    }
    return if (errors.isEmpty()) {
      // items cannot be null here, since every null path above added an error.
      PrebookedTravelerTicketDetailsDto(title = title, items = items!!)
    } else {
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: PrebookedTravelerTicketDetailsDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("title")
    stringAdapter.f(writer, value.title)
    writer.g("items")
    itemsAdapter.f(writer, value.items)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PrebookedTravelerTicketDetailsDto)"
  }
}
