package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class StopSectionDtoJsonAdapter(
  moshi: zz5
) : ao4<StopSectionDto>() {
  /**
   * The when branches below rely on this order: 0 items, 1 emptyStopsReason.
   */
  val jsonOptions: tl7 = tl7.A("items", "emptyStopsReason")

  val itemsAdapter: ao4<List<QuickAccessStopDto>> =
      moshi.b(fuf.l(List::class.java, QuickAccessStopDto::class.java), emptySet(), "items")

  val emptyStopsReasonAdapter: ao4<StatusMessageDto> =
      moshi.b(StatusMessageDto::class.java, emptySet(), "emptyStopsReason")

  override fun toString(): String = "GeneratedJsonAdapter(StopSectionDto)"

  override fun a(reader: fp4): StopSectionDto? {
    reader.d()

    var itemsHasError = false
    var errorSet = emptySet<String>()

    var items: List<QuickAccessStopDto>? = null
    var emptyStopsReason: StatusMessageDto? = null

    while (reader.n()) {
      when (reader.Q(jsonOptions)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.h0()
          reader.i0()
        }

        0 -> {
          // An empty list is accepted; only a null or absent items is an error.
          val value = itemsAdapter.a(reader)
          if (value == null) {
            errorSet = zs5.D("items", "items", reader, errorSet)
            itemsHasError = true
          } else {
            items = value
          }
        }

        // The reason field never adds to errorSet, and a later null overwrites an earlier value.
        1 -> emptyStopsReason = emptyStopsReasonAdapter.a(reader)
      }
    }

    reader.g()

    if (!itemsHasError && items == null) {
      errorSet = zs5.w("items", "items", reader, errorSet)
    }

    if (errorSet.isNotEmpty()) {
      zn3.u(errorSet.joinToString("\n"))
      return null
    }

    // items is non-null here because each path that leaves it null adds to errorSet first.
    return StopSectionDto(
        items = items!!,
        emptyStopsReason = emptyStopsReason
    )
  }

  override fun f(writer: wp4, value: StopSectionDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()

    writer.g("items")
    itemsAdapter.f(writer, value.items)

    writer.g("emptyStopsReason")
    emptyStopsReasonAdapter.f(writer, value.emptyStopsReason)

    writer.f()
  }
}
