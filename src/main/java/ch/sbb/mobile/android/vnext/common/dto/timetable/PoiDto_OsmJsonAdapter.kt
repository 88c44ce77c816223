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
 * Maps PoiDto.Osm to and from JSON. id, name and attributes are required; providerLink is
 * optional.
 */
class PoiDto_OsmJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * Each key's index selects its when branch. providerLink's index 3 is also the mask bit it
   * clears (0x8).
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "name", "attributes", "providerLink")
  val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter: JsonAdapter<Any> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: JsonAdapter<Any> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Any? {
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var missing: Set<*> = emptySet<Any>()
    // providerLink clears bit 0x8 whenever its key is present, null included. Bits for required
    // fields are never cleared.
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
            // The flag keeps the post-loop check from adding id to missing again.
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
      throw JsonDataException(missing.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val osm = value_ as PoiDto.Osm
    // All four keys are always written, providerLink even when null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, osm.id)
    writer.name("name")
    stringAdapter.toJson(writer, osm.name)
    writer.name("attributes")
    nullableListOfPoiAttributeDtoAdapter.toJson(writer, osm.attributes)
    writer.name("providerLink")
    nullableProviderLinkDtoAdapter.toJson(writer, osm.providerLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.Osm)"
}
