package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

/**
 * id, name and attributes are required. providerLink and openingHours are optional and fall back
 * to constructor defaults when their keys are absent.
 */
class PoiDto_BikeParkingJsonAdapter(
  moshi: JsonAdapter3
) : JsonAdapter<PoiDto.BikeParking>() {
  private val options: Scheduler3 = Scheduler3.of(
      "id",
      "name",
      "attributes",
      "providerLink",
      "openingHours")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<List<PoiAttributeDto>> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
      PoiAttributeDto::class.java), emptySet(), "attributes")

  private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> =
      moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

  private val openingHoursAdapter: JsonAdapter<HoursDto> =
      moshi.adapter(HoursDto::class.java, emptySet(), "openingHours")

  override fun read(reader: JsonReader): PoiDto.BikeParking? {
    // Tracks which optional keys appeared. All bits start set; bit 3 (0x8) is cleared for
    // providerLink and bit 4 (0x10) for openingHours.
    var mask0 = 0xffffffff.toInt()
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
          val idResult = stringAdapter.read(reader)
                // A JSON null is recorded here, and the flag suppresses the later "missing" error.
                if (idResult == null) {
                    id__ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("id", "id", reader, validationResult)
                } else {
                  id = idResult
                }
        }
        1 -> {
          // NAME
          val nameResult = stringAdapter.read(reader)
                if (nameResult == null) {
                    name__ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("name", "name", reader, validationResult)
                } else {
                  name = nameResult
                }
        }
        2 -> {
          // ATTRIBUTES
          val attributesResult = attributesAdapter.read(reader)
                if (attributesResult == null) {
                    attributes__ErrorField = true
                    validationResult =
                        TextUtils2.errorSetWithMessage("attributes", "attributes", reader, validationResult)
                } else {
                  attributes = attributesResult
                }
        }
        3 -> {
          // PROVIDER_LINK
          providerLink = providerLinkAdapter.read(reader)
          // Cleared even when the value is JSON null, so an explicit null reaches the constructor
          // instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // OPENING_HOURS
          openingHours = openingHoursAdapter.read(reader)
          // Like providerLink, a JSON null here is passed through instead of the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a key that never appeared reaches this check.
    if (!id__ErrorField && id == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("id", "id", reader, validationResult)
    }
    if (!name__ErrorField && name == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("name", "name", reader, validationResult)
    }
    if (!attributes__ErrorField && attributes == null) {
      validationResult =
          TextUtils2.errorSetFromMessage("attributes", "attributes", reader, validationResult)
    }

    // Every error is logged in one entry, and no object is built.
    if (validationResult.isNotEmpty()) {
      val errorMessage = validationResult.joinToString(separator = "\n")
      Logger4.reportErrors(errorMessage)
      return null
    } else {
      // When both optional keys appeared, 0xffffffff & 0xfffffff7 & 0xffffffef = 0xffffffe7 and
      // every argument is passed. Otherwise the when passes only providerLink, only openingHours,
      // or neither.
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

  override fun write(writer: JsonWriter, value: PoiDto.BikeParking?) {
    if (value == null) {
      ServiceCallDispatcher.throwNullValue()
      // The return keeps the rest from dereferencing a null value.
      return
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.write(writer, value.id)
    writer.name("name")
    stringAdapter.write(writer, value.name)
    writer.name("attributes")
    attributesAdapter.write(writer, value.attributes)
    writer.name("providerLink")
    providerLinkAdapter.write(writer, value.providerLink)
    writer.name("openingHours")
    openingHoursAdapter.write(writer, value.openingHours)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiDto.BikeParking)"
}
