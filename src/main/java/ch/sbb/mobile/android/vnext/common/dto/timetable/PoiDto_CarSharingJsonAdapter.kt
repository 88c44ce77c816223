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
 * Maps PoiDto.CarSharing to and from JSON. id, name and attributes are required; the other four
 * properties are optional.
 */
class PoiDto_CarSharingJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * The order of these keys matters. Each key's index selects a branch of the when below, and for
   * an optional key it is also the mask bit to clear (providerLink at index 3 clears 0x8).
   * Reordering means renumbering both.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "name", "attributes", "providerLink",
      "categoryAvailabilities", "providerActionLink", "hintText")
  /**
   * name is read and written through this same adapter as id.
   */
  val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "id")
  val nullableListOfPoiAttributeDtoAdapter:
      JsonAdapter<Any> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")
  val nullableProviderLinkDtoAdapter: JsonAdapter<Any> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")
  val nullableListOfCarSharingCategoryAvailabilityDtoAdapter:
      JsonAdapter<Any> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarSharingCategoryAvailabilityDto::class.java), emptySet(),
      "categoryAvailabilities")
  val nullableProviderActionLinkDtoAdapter: JsonAdapter<Any> =
      moshi.adapter(ProviderActionLinkDto::class.java, emptySet(), "providerActionLink")
  val nullableStringAdapter: JsonAdapter<Any> =
      moshi.adapter(String::class.java, emptySet(), "hintText")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Any? {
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
            // Setting the flag stops the check after the loop from adding a second entry for the
            // same field.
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
          categoryAvailabilities = nullableListOfCarSharingCategoryAvailabilityDtoAdapter.fromJson(reader)
              as List<CarSharingCategoryAvailabilityDto>?
          mask = mask and 0x10.inv()
        }
        5 -> {
          providerActionLink = nullableProviderActionLinkDtoAdapter.fromJson(reader) as ProviderActionLinkDto?
          mask = mask and 0x20.inv()
        }
        6 -> {
          hintText = nullableStringAdapter.fromJson(reader) as String?
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // With the flag unset and id still null, the key never appeared in the object.
    if (idNullAllowed.not() && id == null) {
      missing = JsonErrors.missingProperty("id", "id", reader, missing)
    }
    if (nameNullAllowed.not() && name == null) {
      missing = JsonErrors.missingProperty("name", "name", reader, missing)
    }
    if (attributesNullAllowed.not() && attributes == null) {
      missing = JsonErrors.missingProperty("attributes", "attributes", reader, missing)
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
      throw JsonDataException(missing.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value_: Any?) {
    // A null value writes nothing through writer.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val carSharing = value_ as PoiDto.CarSharing
    // Every key is written, even optional ones holding null, in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, carSharing.id)
    writer.name("name")
    stringAdapter.toJson(writer, carSharing.name)
    writer.name("attributes")
    nullableListOfPoiAttributeDtoAdapter.toJson(writer, carSharing.attributes)
    writer.name("providerLink")
    nullableProviderLinkDtoAdapter.toJson(writer, carSharing.providerLink)
    writer.name("categoryAvailabilities")
    nullableListOfCarSharingCategoryAvailabilityDtoAdapter.toJson(writer, carSharing.categoryAvailabilities)
    writer.name("providerActionLink")
    nullableProviderActionLinkDtoAdapter.toJson(writer, carSharing.providerActionLink)
    writer.name("hintText")
    nullableStringAdapter.toJson(writer, carSharing.hintText)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.CarSharing)"
}
