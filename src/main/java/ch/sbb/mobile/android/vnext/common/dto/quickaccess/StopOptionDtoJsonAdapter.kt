package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

class StopOptionDtoJsonAdapter(
  moshi: zz5
) : ao4<StopOptionDto>() {
  /**
   * The when branches below rely on this order: 0 name, 1 icon, 2 tripType.
   */
  val jsonOptions: tl7 = tl7.A("name", "icon", "tripType")

  val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "name")

  val iconAdapter: ao4<IconLibShopAndServices> =
      moshi.b(IconLibShopAndServices::class.java, emptySet(), "icon")

  val tripTypeAdapter: ao4<TicketTripType> =
      moshi.b(TicketTripType::class.java, emptySet(), "tripType")

  override fun toString(): String = "GeneratedJsonAdapter(StopOptionDto)"

  override fun a(reader: fp4): StopOptionDto? {
    reader.d()

    var nameHasError = false
    // icon has no flag because it never adds to errorSet.
    var tripTypeHasError = false
    var errorSet = emptySet<String>()

    var name: String? = null
    var icon: IconLibShopAndServices? = null
    var tripType: TicketTripType? = null

    while (reader.n()) {
      when (reader.Q(jsonOptions)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.h0()
          reader.i0()
        }

        0 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errorSet = zs5.D("name", "name", reader, errorSet)
            nameHasError = true
          } else {
            name = value
          }
        }

        // icon is optional: if it is absent or null it stays null with no error, and a later null
        // key overwrites an earlier value.
        1 -> icon = iconAdapter.a(reader)

        2 -> {
          // A null tripType is recorded here, so the absence check below skips it and it is not
          // reported twice.
          val value = tripTypeAdapter.a(reader)
          if (value == null) {
            errorSet = zs5.D("tripType", "tripType", reader, errorSet)
            tripTypeHasError = true
          } else {
            tripType = value
          }
        }
      }
    }

    reader.g()

    if (!nameHasError && name == null) {
      errorSet = zs5.w("name", "name", reader, errorSet)
    }

    if (!tripTypeHasError && tripType == null) {
      errorSet = zs5.w("tripType", "tripType", reader, errorSet)
    }

    // Any error in name or tripType rejects the whole option, whatever icon holds.
    if (errorSet.isNotEmpty()) {
      zn3.u(errorSet.joinToString("\n"))
      return null
    }

    return StopOptionDto(
        name = name!!,
        icon = icon,
        tripType = tripType!!
    )
  }

  override fun f(writer: wp4, value: StopOptionDto?) {
    if (value == null) {
      sca.b()
      return
    }

    writer.d()

    writer.g("name")
    stringAdapter.f(writer, value.name)

    writer.g("icon")
    iconAdapter.f(writer, value.icon)

    writer.g("tripType")
    tripTypeAdapter.f(writer, value.tripType)

    writer.f()
  }
}
