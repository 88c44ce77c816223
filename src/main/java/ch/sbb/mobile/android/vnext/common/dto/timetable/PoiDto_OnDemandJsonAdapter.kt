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
 * Maps PoiDto.OnDemand to and from JSON. id, name and attributes are required; providerLink and
 * operationHours are optional.
 */
class PoiDto_OnDemandJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * Each key's index is its when branch. providerLink (3) and operationHours (4) also clear mask
   * bits 0x8 and 0x10.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "name", "attributes", "providerLink",
      "operationHours")
  val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter:
      JsonAdapter<Any> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: JsonAdapter<Any> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")
  val nullableHoursDtoAdapter: JsonAdapter<Any> = moshi.adapter(HoursDto::class.java,
      emptySet(), "operationHours")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Any? {
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var operationHours: HoursDto? = null
    var missing: Set<*> = emptySet<Any>()
    // A key present with a null value still clears its bit, so only keys absent from the JSON
    // leave bits set.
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
            // The flag keeps the check after the loop from recording id twice.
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
          operationHours = nullableHoursDtoAdapter.fromJson(reader) as HoursDto?
          mask = mask and 0x10.inv()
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
      throw JsonDataException(missing.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val onDemand = value_ as PoiDto.OnDemand
    // Both optional keys are written even when their values are null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, onDemand.id)
    writer.name("name")
    stringAdapter.toJson(writer, onDemand.name)
    writer.name("attributes")
    nullableListOfPoiAttributeDtoAdapter.toJson(writer, onDemand.attributes)
    writer.name("providerLink")
    nullableProviderLinkDtoAdapter.toJson(writer, onDemand.providerLink)
    writer.name("operationHours")
    nullableHoursDtoAdapter.toJson(writer, onDemand.operationHours)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.OnDemand)"
}
