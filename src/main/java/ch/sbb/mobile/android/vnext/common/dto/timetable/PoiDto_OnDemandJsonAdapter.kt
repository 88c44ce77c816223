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
 * Maps PoiDto.OnDemand to and from JSON. id, name and attributes are required; providerLink and
 * operationHours are optional.
 */
class PoiDto_OnDemandJsonAdapter(moshi: zz5) : ao4() {
  /**
   * Each key's index is its when branch. providerLink (3) and operationHours (4) also clear mask
   * bits 0x8 and 0x10.
   */
  val options: tl7 = tl7.A("id", "name", "attributes", "providerLink",
      "operationHours")
  val stringAdapter: ao4 = moshi.b(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter:
      ao4 = moshi.b(fuf.l(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: ao4 =
      moshi.b(ProviderLinkDto::class.java, emptySet(), "providerLink")
  val nullableHoursDtoAdapter: ao4 = moshi.b(HoursDto::class.java,
      emptySet(), "operationHours")

  @Suppress("UNCHECKED_CAST")
  override fun a(reader: fp4): Any? {
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var operationHours: HoursDto? = null
    var missing: Set<*> = emptySet<Any>()
    // A key present with a null value still clears its bit, so only keys absent from the JSON
    // leave bits set.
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
            // The flag keeps the check after the loop from recording id twice.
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
          operationHours = nullableHoursDtoAdapter.a(reader) as HoursDto?
          mask = mask and 0x10.inv()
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
    // An empty missing set guarantees id, name and attributes are non-null for the !! below.
    return if (missing.isEmpty()) {
      // 0x8 + 0x10 = 0x18 = 24, and -1 with those bits cleared is -25. Equality means both
      // optional keys were present.
      if (mask == -25) {
        PoiDto.OnDemand(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            providerLink = providerLink,
            operationHours = operationHours
        )
      } else {
        // Optional properties absent from the JSON take the constructor's default values
        PoiDto.OnDemand::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, ProviderLinkDto::class.java,
            HoursDto::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).newInstance(id, name, attributes, providerLink, operationHours, mask, null)
      }
    } else {
      // Every collected problem is included, one per line.
      zn3.u(missing.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value_: Any?) {
    if (value_ == null) {
      sca.b()
      return
    }
    val onDemand = value_ as PoiDto.OnDemand
    // Both optional keys are written even when their values are null.
    writer.d()
    writer.g("id")
    stringAdapter.f(writer, onDemand.id)
    writer.g("name")
    stringAdapter.f(writer, onDemand.name)
    writer.g("attributes")
    nullableListOfPoiAttributeDtoAdapter.f(writer, onDemand.attributes)
    writer.g("providerLink")
    nullableProviderLinkDtoAdapter.f(writer, onDemand.providerLink)
    writer.g("operationHours")
    nullableHoursDtoAdapter.f(writer, onDemand.operationHours)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.OnDemand)"
}
