/*
 * Converts PoiDto.BikeParking to and from JSON. The keys id, name and attributes are required: a
 * null or absent one is recorded, and after the object closes all records are thrown together as a
 * JsonDataException. The keys providerLink and openingHours are optional. A bit mask tracks which
 * of them appeared, so fromJson can pick the constructor call that passes the values it read and
 * leaves the others to the class defaults. toJson writes the keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class PoiDto_BikeParkingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoiDto.BikeParking>() {
  /**
   * Indices 0 to 4 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "attributes",
      "providerLink",
      "openingHours")

  /**
   * Shared by id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<List<PoiAttributeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")

  private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

  private val openingHoursAdapter: JsonAdapter<HoursDto> =
      moshi.adapter(HoursDto::class.java, emptySet(), "openingHours")

  override fun fromJson(reader: JsonReader): PoiDto.BikeParking? {
    // All bits start set. Bit 3 (0x8) is cleared once providerLink is read and bit 4 (0x10) once
    // openingHours is read, whatever their values, so an explicit JSON null still counts as
    // present.
    var mask0 = 0xffffffff.toInt()
    // These flags mark required keys that arrived as null, so the missing-property checks below do
    // not report those keys a second time.
    var id__ErrorField = false
    var name__ErrorField = false
    var attributes__ErrorField = false
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var openingHours: HoursDto? = null
    var validationResult: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ID
          val idResult = stringAdapter.fromJson(reader)
                if (idResult == null) {
                    id__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("id", "id", reader, validationResult)
                } else {
                  id = idResult
                }
        }
        1 -> {
          // NAME
          val nameResult = stringAdapter.fromJson(reader)
                if (nameResult == null) {
                    name__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("name", "name", reader, validationResult)
                } else {
                  name = nameResult
                }
        }
        2 -> {
          // ATTRIBUTES
          val attributesResult = attributesAdapter.fromJson(reader)
                if (attributesResult == null) {
                    attributes__ErrorField = true
                    validationResult =
                        JsonErrors.unexpectedNull("attributes", "attributes", reader, validationResult)
                } else {
                  attributes = attributesResult
                }
        }
        // No null check here: providerLink is optional, so whatever the delegate returns, null
        // included, is stored.
        3 -> {
          // PROVIDER_LINK
          providerLink = providerLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // OPENING_HOURS
          openingHours = openingHoursAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing checks run only after endObject, once every key has had a chance to appear.
    if (!id__ErrorField && id == null) {
      validationResult =
          JsonErrors.missingProperty("id", "id", reader, validationResult)
    }
    if (!name__ErrorField && name == null) {
      validationResult =
          JsonErrors.missingProperty("name", "name", reader, validationResult)
    }
    if (!attributes__ErrorField && attributes == null) {
      validationResult =
          JsonErrors.missingProperty("attributes", "attributes", reader, validationResult)
    }

    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      throw JsonDataException(errorMessage)
      return null
    } else {
      // 0xffffffe7 has every bit set except bits 3 and 4, so it means both optional keys appeared,
      // and both values read are passed, null included. Otherwise the when below picks a narrower
      // call. If providerLink appeared (bit 3 clear), it is passed alone and openingHours keeps
      // its default. Else, if openingHours appeared, it is passed alone. Else both keep their
      // defaults. Example: with only openingHours present the mask is 0xffffffef, bit 3 is still
      // set, and so the second branch runs.
      return if (mask0 == 0xffffffe7.toInt()) {
        PoiDto.BikeParking(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            providerLink = providerLink,
            openingHours = openingHours
        )
      } else {
        // Properties absent from the JSON keep their default values.
        val result = when {
          (mask0 and 0x00000008) == 0 -> PoiDto.BikeParking(
              id = id!!,
              name = name!!,
              attributes = attributes!!,
              providerLink = providerLink
          )
          (mask0 and 0x00000010) == 0 -> PoiDto.BikeParking(
              id = id!!,
              name = name!!,
              attributes = attributes!!,
              openingHours = openingHours
          )
          else -> PoiDto.BikeParking(
              id = id!!,
              name = name!!,
              attributes = attributes!!
          )
        }
        result
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: PoiDto.BikeParking?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("providerLink")
    providerLinkAdapter.toJson(writer, value.providerLink)
    writer.name("openingHours")
    openingHoursAdapter.toJson(writer, value.openingHours)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.BikeParking)"
}
