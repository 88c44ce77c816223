package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Maps PoiDto.Insa to and from JSON. id, name and attributes are required; providerLink, logo,
 * picture and openingHours are optional.
 */
class PoiDto_InsaJsonAdapter(moshi: zz5) : ao4() {
  /**
   * Each key's index is its when branch. For optional keys it is also the mask bit cleared: 3→0x8,
   * 4→0x10, 5→0x20, 6→0x40.
   */
  val options: tl7 = tl7.A("id", "name", "attributes", "providerLink", "logo",
      "picture", "openingHours")
  val stringAdapter: ao4 = moshi.b(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter:
      ao4 = moshi.b(fuf.l(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: ao4 =
      moshi.b(ProviderLinkDto::class.java, emptySet(), "providerLink")
  /**
   * logo and picture are both read and written through this one adapter.
   */
  val nullableStringAdapter: ao4 = moshi.b(String::class.java, emptySet(),
      "logo")
  val nullableHoursDtoAdapter: ao4 = moshi.b(HoursDto::class.java,
      emptySet(), "openingHours")

  @Suppress("UNCHECKED_CAST")
  override fun a(reader: fp4): Any? {
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var logo: String? = null
    var picture: String? = null
    var openingHours: HoursDto? = null
    var missing: Set<*> = emptySet<Any>()
    // A bit is cleared once its key appears, even with a null value. Only absent keys keep their
    // bit set.
    var mask = -1
    reader.d()
    var idNullAllowed = false
    var nameNullAllowed = false
    var attributesNullAllowed = false
    while (reader.n()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          val result = stringAdapter.a(reader)
          if (result == null) {
            // The flag keeps the post-loop check from adding a second entry for id.
            missing = zs5.D("id", "id", reader, missing)
            idNullAllowed = true
          } else {
            id = result as String
          }
        }
        1 -> {
          val result = stringAdapter.a(reader)
          if (result == null) {
            missing = zs5.D("name", "name", reader, missing)
            nameNullAllowed = true
          } else {
            name = result as String
          }
        }
        2 -> {
          val result = nullableListOfPoiAttributeDtoAdapter.a(reader)
          if (result == null) {
            missing = zs5.D("attributes", "attributes", reader, missing)
            attributesNullAllowed = true
          } else {
            attributes = result as List<PoiAttributeDto>
          }
        }
        3 -> {
          providerLink = nullableProviderLinkDtoAdapter.a(reader) as ProviderLinkDto?
          mask = mask and 0x8.inv()
        }
        4 -> {
          logo = nullableStringAdapter.a(reader) as String?
          mask = mask and 0x10.inv()
        }
        5 -> {
          picture = nullableStringAdapter.a(reader) as String?
          mask = mask and 0x20.inv()
        }
        6 -> {
          openingHours = nullableHoursDtoAdapter.a(reader) as HoursDto?
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.g()
    if (idNullAllowed.not() && id == null) {
      missing = zs5.w("id", "id", reader, missing)
    }
    if (nameNullAllowed.not() && name == null) {
      missing = zs5.w("name", "name", reader, missing)
    }
    if (attributesNullAllowed.not() && attributes == null) {
      missing = zs5.w("attributes", "attributes", reader, missing)
    }
    // An empty missing set means none of the three required values is null.
    return if (missing.isEmpty()) {
      // 0x8 + 0x10 + 0x20 + 0x40 = 120, and -1 minus 120 is -121. Equality means every optional
      // key was present.
      if (mask == -121) {
        PoiDto.Insa(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            providerLink = providerLink,
            logo = logo,
            picture = picture,
            openingHours = openingHours
        )
      } else {
        // Optional properties absent from the JSON take the constructor's default values
        PoiDto.Insa::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, ProviderLinkDto::class.java,
            String::class.java, String::class.java, HoursDto::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).newInstance(id, name, attributes, providerLink, logo, picture, openingHours, mask, null)
      }
    } else {
      // All collected problems are reported together, one per line.
      zn3.u(missing.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value_: Any?) {
    if (value_ == null) {
      sca.b()
      return
    }
    val insa = value_ as PoiDto.Insa
    // Keys are always written in options order, nulls included.
    writer.d()
    writer.g("id")
    stringAdapter.f(writer, insa.id)
    writer.g("name")
    stringAdapter.f(writer, insa.name)
    writer.g("attributes")
    nullableListOfPoiAttributeDtoAdapter.f(writer, insa.attributes)
    writer.g("providerLink")
    nullableProviderLinkDtoAdapter.f(writer, insa.providerLink)
    writer.g("logo")
    nullableStringAdapter.f(writer, insa.logo)
    writer.g("picture")
    nullableStringAdapter.f(writer, insa.picture)
    writer.g("openingHours")
    nullableHoursDtoAdapter.f(writer, insa.openingHours)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.Insa)"
}
