package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Maps PoiDto.Insa to and from JSON. id, name and attributes are required; providerLink, logo,
 * picture and openingHours are optional.
 */
class PoiDto_InsaJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * Each key's index is its when branch. For optional keys it is also the mask bit cleared: 3→0x8,
   * 4→0x10, 5→0x20, 6→0x40.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "name", "attributes", "providerLink", "logo",
      "picture", "openingHours")
  val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter:
      JsonAdapter<Any> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: JsonAdapter<Any> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")
  /**
   * logo and picture are both read and written through this one adapter.
   */
  val nullableStringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(),
      "logo")
  val nullableHoursDtoAdapter: JsonAdapter<Any> = moshi.adapter(HoursDto::class.java,
      emptySet(), "openingHours")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Any? {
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
    reader.beginObject()
    var idNullAllowed = false
    var nameNullAllowed = false
    var attributesNullAllowed = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            // The flag keeps the post-loop check from adding a second entry for id.
            missing = JsonErrors.unexpectedNull("id", "id", reader, missing)
            idNullAllowed = true
          } else {
            id = result as String
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            missing = JsonErrors.unexpectedNull("name", "name", reader, missing)
            nameNullAllowed = true
          } else {
            name = result as String
          }
        }
        2 -> {
          val result = nullableListOfPoiAttributeDtoAdapter.fromJson(reader)
          if (result == null) {
            missing = JsonErrors.unexpectedNull("attributes", "attributes", reader, missing)
            attributesNullAllowed = true
          } else {
            attributes = result as List<PoiAttributeDto>
          }
        }
        3 -> {
          providerLink = nullableProviderLinkDtoAdapter.fromJson(reader) as ProviderLinkDto?
          mask = mask and 0x8.inv()
        }
        4 -> {
          logo = nullableStringAdapter.fromJson(reader) as String?
          mask = mask and 0x10.inv()
        }
        5 -> {
          picture = nullableStringAdapter.fromJson(reader) as String?
          mask = mask and 0x20.inv()
        }
        6 -> {
          openingHours = nullableHoursDtoAdapter.fromJson(reader) as HoursDto?
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.endObject()
    if (idNullAllowed.not() && id == null) {
      missing = JsonErrors.missingProperty("id", "id", reader, missing)
    }
    if (nameNullAllowed.not() && name == null) {
      missing = JsonErrors.missingProperty("name", "name", reader, missing)
    }
    if (attributesNullAllowed.not() && attributes == null) {
      missing = JsonErrors.missingProperty("attributes", "attributes", reader, missing)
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
      throw JsonDataException(missing.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val insa = value_ as PoiDto.Insa
    // Keys are always written in options order, nulls included.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, insa.id)
    writer.name("name")
    stringAdapter.toJson(writer, insa.name)
    writer.name("attributes")
    nullableListOfPoiAttributeDtoAdapter.toJson(writer, insa.attributes)
    writer.name("providerLink")
    nullableProviderLinkDtoAdapter.toJson(writer, insa.providerLink)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, insa.logo)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, insa.picture)
    writer.name("openingHours")
    nullableHoursDtoAdapter.toJson(writer, insa.openingHours)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.Insa)"
}
