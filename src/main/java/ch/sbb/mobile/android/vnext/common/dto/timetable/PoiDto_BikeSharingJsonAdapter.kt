/*
 * Converts PoiDto.BikeSharing to and from JSON. The required keys id, name and attributes are
 * validated after the object closes, and every null or absent one is gathered into one
 * JsonDataException. Of the two optional keys, only providerLink is tracked in a bit mask.
 * categoryAvailabilities is always passed to the constructor as read, so an absent key yields
 * null. toJson writes the keys in the order of the options list.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class PoiDto_BikeSharingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoiDto.BikeSharing>() {
  /**
   * Index positions must match the when branches of fromJson. Index 4, categoryAvailabilities, is
   * the one key with no mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "attributes",
      "providerLink",
      "categoryAvailabilities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<List<PoiAttributeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")

  private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

  /**
   * Its result is stored without a null check. If the key never appears, the value stays null and
   * is passed to the constructor as null.
   */
  private val categoryAvailabilitiesAdapter: JsonAdapter<List<CategoryAvailabilityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CategoryAvailabilityDto::class.java), emptySet(), "categoryAvailabilities")

  override fun fromJson(reader: JsonReader): PoiDto.BikeSharing? {
    // Starts with all bits set. Only bit 3 (0x8) is ever cleared, when providerLink is read, even
    // if its value is null.
    var mask0 = 0xffffffff.toInt()
    // Flags for required keys that arrived as JSON null; they are used below to skip the matching
    // missing-property check.
    var id__ErrorField = false
    var name__ErrorField = false
    var attributes__ErrorField = false
    var id: String? = null
    var name: String? = null
    var attributes: List<PoiAttributeDto>? = null
    var providerLink: ProviderLinkDto? = null
    var categoryAvailabilities: List<CategoryAvailabilityDto>? = null
    var validationResult: Set<String> = emptySet()
    reader.beginObject()
    // Keys may come in any order. A repeated key overwrites the earlier value, though an earlier
    // null still leaves its flag and its message.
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
        3 -> {
          // PROVIDER_LINK
          providerLink = providerLinkAdapter.fromJson(reader)
          // Marks providerLink as present, so the full constructor call is chosen below.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // No mask update here, because categoryAvailabilities is always passed explicitly.
        4 -> {
          // CATEGORY_AVAILABILITIES
          categoryAvailabilities = categoryAvailabilitiesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"1","attributes":[]} leaves name null and unflagged, so name is reported as
    // missing and the method throws.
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

    // One exception carries all messages, joined by newlines.
    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      throw JsonDataException(errorMessage)
      return null
    } else {
      // 0xfffffff7 has every bit set except bit 3, which means providerLink appeared; the value
      // read, null included, is then passed instead of the default.
      return if (mask0 == 0xfffffff7.toInt()) {
        PoiDto.BikeSharing(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            providerLink = providerLink,
            categoryAvailabilities = categoryAvailabilities
        )
      } else {
        // A missing providerLink keeps its default value.
        val result = PoiDto.BikeSharing(
            id = id!!,
            name = name!!,
            attributes = attributes!!,
            categoryAvailabilities = categoryAvailabilities
        )
        result
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: PoiDto.BikeSharing?) {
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
    writer.name("categoryAvailabilities")
    categoryAvailabilitiesAdapter.toJson(writer, value.categoryAvailabilities)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.BikeSharing)"
}
