package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class QuickAccessParkingFacilityOptionDtoJsonAdapter(
  factory: zz5,
) : ao4<QuickAccessParkingFacilityOptionDto>() {
  val options: tl7 = tl7.A("name", "icon", "duration")

  val nameAdapter: ao4<String> = factory.b(String::class.java, emptySet(), "name")

  val iconAdapter: ao4<IconLibShopAndServices> =
      factory.b(IconLibShopAndServices::class.java, emptySet(), "icon")

  /**
   * This is a separate adapter from nameAdapter, although both are for String.
   */
  val durationAdapter: ao4<String> = factory.b(String::class.java, emptySet(), "duration")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "QuickAccessParkingFacilityOptionDto" + ")"

  @Suppress("DuplicatedCode")
  override fun a(reader: fp4): QuickAccessParkingFacilityOptionDto? {
    reader.d()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var name: String? = null
    var icon: IconLibShopAndServices? = null
    var duration: String? = null
    var nameWasNull: Boolean = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val value = nameAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = value
          }
        }
        // icon and duration take whatever their adapters return, null included, and record no
        // error.
        1 -> icon = iconAdapter.a(reader)
        2 -> duration = durationAdapter.a(reader)
      }
    }
    reader.g()
    // A missing name adds an error unless an explicit null already did.
    if (!nameWasNull && name == null) {
      errors = zs5.w("name", "name", reader, errors)
    }
    if (errors.size == 0) {
      return QuickAccessParkingFacilityOptionDto(
        name = name!!,
        icon = icon,
        duration = duration
      )
    }
    // If zn3.u returns, the option comes back as null.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun f(writer: wp4, value: QuickAccessParkingFacilityOptionDto?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.d()
    writer.g("name")
    this.nameAdapter.f(writer, value.name)
    writer.g("icon")
    // icon and duration keys are written even when their values are null.
    this.iconAdapter.f(writer, value.icon)
    writer.g("duration")
    this.durationAdapter.f(writer, value.duration)
    writer.f()
  }
}
