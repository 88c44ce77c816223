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
 * Maps PoiDto.CarSharing to and from JSON. id, name and attributes are required; the other four
 * properties are optional.
 */
class PoiDto_CarSharingJsonAdapter(moshi: zz5) : ao4() {
  /**
   * The order of these keys matters. Each key's index selects a branch of the when below, and for
   * an optional key it is also the mask bit to clear (providerLink at index 3 clears 0x8).
   * Reordering means renumbering both.
   */
  val options: tl7 = tl7.A("id", "name", "attributes", "providerLink",
      "categoryAvailabilities", "providerActionLink", "hintText")
  /**
   * name is read and written through this same adapter as id.
   */
  val stringAdapter: ao4 = moshi.b(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter:
      ao4 = moshi.b(fuf.l(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: ao4 =
      moshi.b(ProviderLinkDto::class.java, emptySet(), "providerLink")
  val nullableListOfCarSharingCategoryAvailabilityDtoAdapter:
      ao4 =
      moshi.b(fuf.l(List::class.java, CarSharingCategoryAvailabilityDto::class.java), emptySet(),
      "categoryAvailabilities")
  val nullableProviderActionLinkDtoAdapter: ao4 =
      moshi.b(ProviderActionLinkDto::class.java, emptySet(), "providerActionLink")
  val nullableStringAdapter: ao4 =
      moshi.b(String::class.java, emptySet(), "hintText")

  @Suppress("UNCHECKED_CAST")
  override fun a(reader: fp4): Any? {
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var categoryAvailabilities: List<CarSharingCategoryAvailabilityDto>? = null
    var providerActionLink: ProviderActionLinkDto? = null
    var hintText: String? = null
    var missing: Set<*> = emptySet<Any>()
    // All bits start set. Reading an optional key clears its bit even when the value is null, so a
    // key present with null is told apart from an absent key.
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
            // Setting the flag stops the check after the loop from adding a second entry for the
            // same field.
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
          categoryAvailabilities = nullableListOfCarSharingCategoryAvailabilityDtoAdapter.a(reader)
              as List<CarSharingCategoryAvailabilityDto>?
          mask = mask and 0x10.inv()
        }
        5 -> {
          providerActionLink = nullableProviderActionLinkDtoAdapter.a(reader) as ProviderActionLinkDto?
          mask = mask and 0x20.inv()
        }
        6 -> {
          hintText = nullableStringAdapter.a(reader) as String?
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.g()
    // With the flag unset and id still null, the key never appeared in the object.
    if (idNullAllowed.not() && id == null) {
      missing = zs5.w("id", "id", reader, missing)
    }
    if (nameNullAllowed.not() && name == null) {
      missing = zs5.w("name", "name", reader, missing)
    }
    if (attributesNullAllowed.not() && attributes == null) {
      missing = zs5.w("attributes", "attributes", reader, missing)
    }
    // An empty missing set implies id, name and attributes are all non-null, which the !! below
    // depends on.
    return if (missing.isEmpty()) {
      // 0x8 + 0x10 + 0x20 + 0x40 = 0x78 = 120, and -1 with those bits cleared is -121. Equality
      // means all four optional keys were present.
      if (mask == -121) {
        PoiDto.CarSharing(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            providerLink = providerLink,
            categoryAvailabilities = categoryAvailabilities,
            providerActionLink = providerActionLink,
            hintText = hintText
        )
      } else {
        // Optional properties absent from the JSON take the constructor's default values
        PoiDto.CarSharing::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, ProviderLinkDto::class.java,
            List::class.java, ProviderActionLinkDto::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).newInstance(id, name, attributes, providerLink, categoryAvailabilities,
            providerActionLink, hintText, mask, null)
      }
    } else {
      // Every problem collected during the read is reported together, one per line. null is
      // returned only if this call comes back.
      zn3.u(missing.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value_: Any?) {
    // A null value writes nothing through writer.
    if (value_ == null) {
      sca.b()
      return
    }
    val carSharing = value_ as PoiDto.CarSharing
    // Every key is written, even optional ones holding null, in the same order as options.
    writer.d()
    writer.g("id")
    stringAdapter.f(writer, carSharing.id)
    writer.g("name")
    stringAdapter.f(writer, carSharing.name)
    writer.g("attributes")
    nullableListOfPoiAttributeDtoAdapter.f(writer, carSharing.attributes)
    writer.g("providerLink")
    nullableProviderLinkDtoAdapter.f(writer, carSharing.providerLink)
    writer.g("categoryAvailabilities")
    nullableListOfCarSharingCategoryAvailabilityDtoAdapter.f(writer, carSharing.categoryAvailabilities)
    writer.g("providerActionLink")
    nullableProviderActionLinkDtoAdapter.f(writer, carSharing.providerActionLink)
    writer.g("hintText")
    nullableStringAdapter.f(writer, carSharing.hintText)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.CarSharing)"
}
