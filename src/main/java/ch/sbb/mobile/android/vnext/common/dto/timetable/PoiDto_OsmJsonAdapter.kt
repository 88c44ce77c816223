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
 * Maps PoiDto.Osm to and from JSON. id, name and attributes are required; providerLink is
 * optional.
 */
class PoiDto_OsmJsonAdapter(moshi: zz5) : ao4() {
  /**
   * Each key's index selects its when branch. providerLink's index 3 is also the mask bit it
   * clears (0x8).
   */
  val options: tl7 = tl7.A("id", "name", "attributes", "providerLink")
  val stringAdapter: ao4 = moshi.b(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter: ao4 =
      moshi.b(fuf.l(List::class.java, PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: ao4 =
      moshi.b(ProviderLinkDto::class.java, emptySet(), "providerLink")

  @Suppress("UNCHECKED_CAST")
  override fun a(reader: fp4): Any? {
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var missing: Set<*> = emptySet<Any>()
    // providerLink clears bit 0x8 whenever its key is present, null included. Bits for required
    // fields are never cleared.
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
            // The flag keeps the post-loop check from adding id to missing again.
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
    // An empty missing set means the three required values are all non-null.
    return if (missing.isEmpty()) {
      // -1 with 0x8 cleared is -9, so this path needs providerLink present in the JSON.
      if (mask == -9) {
        PoiDto.Osm(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            providerLink = providerLink
        )
      } else {
        // Optional properties absent from the JSON take the constructor's default values
        PoiDto.Osm::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, ProviderLinkDto::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).newInstance(id, name, attributes, providerLink, mask, null)
      }
    } else {
      // All collected problems are joined one per line.
      zn3.u(missing.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value_: Any?) {
    if (value_ == null) {
      sca.b()
      return
    }
    val osm = value_ as PoiDto.Osm
    // All four keys are always written, providerLink even when null.
    writer.d()
    writer.g("id")
    stringAdapter.f(writer, osm.id)
    writer.g("name")
    stringAdapter.f(writer, osm.name)
    writer.g("attributes")
    nullableListOfPoiAttributeDtoAdapter.f(writer, osm.attributes)
    writer.g("providerLink")
    nullableProviderLinkDtoAdapter.f(writer, osm.providerLink)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.Osm)"
}
