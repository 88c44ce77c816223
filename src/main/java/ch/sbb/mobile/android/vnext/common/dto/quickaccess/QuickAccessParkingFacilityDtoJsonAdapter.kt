package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.ParkingType
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class QuickAccessParkingFacilityDtoJsonAdapter(
  factory: zz5,
) : ao4<QuickAccessParkingFacilityDto>() {
  val options: tl7 = tl7.A("name", "parkingFacilityId", "options",
      "parkingType")

  /**
   * One String adapter serves both name and parkingFacilityId.
   */
  val stringAdapter: ao4<String> = factory.b(String::class.java, emptySet(), "name")

  val optionsAdapter: ao4<List<QuickAccessParkingFacilityOptionDto>> =
      factory.b(fuf.l(List::class.java, QuickAccessParkingFacilityOptionDto::class.java),
      emptySet(), "options")

  val parkingTypeAdapter: ao4<ParkingType> =
      factory.b(ParkingType::class.java, emptySet(), "parkingType")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuickAccessParkingFacilityDto" + ")"

  @Suppress("DuplicatedCode")
  override fun a(reader: fp4): QuickAccessParkingFacilityDto? {
    reader.d()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var name: String? = null
    var nameWasNull: Boolean = false
    var parkingFacilityId: String? = null
    var parkingFacilityIdWasNull: Boolean = false
    // This is named facilityOptions so that it does not shadow the options property passed to
    // reader.Q.
    var facilityOptions: List<QuickAccessParkingFacilityOptionDto>? = null
    var optionsWasNull: Boolean = false
    var parkingType: ParkingType? = null
    var parkingTypeWasNull: Boolean = false
    // If a key repeats, a later non-null value overwrites an earlier one. A later null records an
    // error but keeps the earlier value.
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = stringAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("parkingFacilityId", "parkingFacilityId", reader, errors)
            parkingFacilityIdWasNull = true
          } else {
            parkingFacilityId = value
          }
        }
        2 -> {
          val value = optionsAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("options", "options", reader, errors)
            optionsWasNull = true
          } else {
            facilityOptions = value
          }
        }
        3 -> {
          val value = parkingTypeAdapter.a(reader)
          if (value == null) {
            errors = zs5.D("parkingType", "parkingType", reader, errors)
            parkingTypeWasNull = true
          } else {
            parkingType = value
          }
        }
      }
    }
    reader.g()
    // Example: {"name":null} yields four errors, one null error for name and one missing error
    // each for parkingFacilityId, options and parkingType. The flag keeps name from being counted
    // twice.
    if (!nameWasNull && name == null) {
      errors = zs5.w("name", "name", reader, errors)
    }
    if (!parkingFacilityIdWasNull && parkingFacilityId == null) {
      errors = zs5.w("parkingFacilityId", "parkingFacilityId", reader, errors)
    }
    if (!optionsWasNull && facilityOptions == null) {
      errors = zs5.w("options", "options", reader, errors)
    }
    if (!parkingTypeWasNull && parkingType == null) {
      errors = zs5.w("parkingType", "parkingType", reader, errors)
    }
    // The !! calls rely on each field left null having added an entry to errors.
    if (errors.size == 0) {
      return QuickAccessParkingFacilityDto(
        name = name!!,
        parkingFacilityId = parkingFacilityId!!,
        options = facilityOptions!!,
        parkingType = parkingType!!
      )
    }
    // If zn3.u returns, the result is null, so a facility with any bad field is never built.
    zn3.u(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun f(writer: wp4, value: QuickAccessParkingFacilityDto?) {
    if (value == null) {
      // A null value writes nothing through writer.
      sca.b()
      return
    }
    writer.d()
    // Keys are written in constructor order, and all four are always written.
    writer.g("name")
    this.stringAdapter.f(writer, value.name)
    writer.g("parkingFacilityId")
    this.stringAdapter.f(writer, value.parkingFacilityId)
    writer.g("options")
    this.optionsAdapter.f(writer, value.options)
    writer.g("parkingType")
    this.parkingTypeAdapter.f(writer, value.parkingType)
    writer.f()
  }
}
