/*
 * Reads and writes OnDemandMapPoiDetailDto as a JSON object with five required keys: id, name,
 * operatingHours, providerLink and region. The three string fields share one string adapter. The
 * hours list and the provider link use adapters obtained from Moshi when this adapter is built, so
 * nested MultiOpeningHoursDto entries go through whatever adapter Moshi supplies for that type.
 * Reading keeps a nullable slot and a null flag for each field and loops over the object once. It
 * checks for absent keys only after endObject, so one JsonDataException lists every problem.
 * Writing emits the keys in the same fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

class OnDemandMapPoiDetailDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnDemandMapPoiDetailDto>() {
  /**
   * Position in this list is the index selectName returns, so the when branches 0 to 4 must follow
   * the same order; unknown names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "operatingHours",
      "providerLink", "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from a parameterized List type, so Moshi resolves the element adapter for
   * MultiOpeningHoursDto.
   */
  private val operatingHoursAdapter: JsonAdapter<List<MultiOpeningHoursDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MultiOpeningHoursDto::class.java),
      emptySet(), "operatingHours")

  private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> = moshi.adapter(
      ProviderLinkDto::class.java, emptySet(), "providerLink")

  override fun toString(): String = "GeneratedJsonAdapter(OnDemandMapPoiDetailDto)"

  override fun fromJson(reader: JsonReader): OnDemandMapPoiDetailDto {
    var id: String? = null
    var name: String? = null
    var operatingHours: List<MultiOpeningHoursDto>? = null
    var providerLink: ProviderLinkDto? = null
    var region: String? = null
    var errors = emptySet<String?>()
    reader.beginObject()
    var idUnexpectedNull = false
    var nameUnexpectedNull = false
    var operatingHoursUnexpectedNull = false
    var providerLinkUnexpectedNull = false
    var regionUnexpectedNull = false
    // Keys may arrive in any order. A repeated key overwrites the earlier value, while a null for
    // a key that was already set keeps the old value but still records an error.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("id", "id", reader).message
            idUnexpectedNull = true
          } else id = _result
        }
        1 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("name", "name", reader).message
            nameUnexpectedNull = true
          } else name = _result
        }
        2 -> {
          val _result = operatingHoursAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("operatingHours", "operatingHours", reader).message
            operatingHoursUnexpectedNull = true
          } else operatingHours = _result
        }
        3 -> {
          val _result = providerLinkAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("providerLink", "providerLink", reader).message
            providerLinkUnexpectedNull = true
          } else providerLink = _result
        }
        4 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors += Util.unexpectedNull("region", "region", reader).message
            regionUnexpectedNull = true
          } else region = _result
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the input {"id":"a","name":null} yields an unexpected-null message for name and
    // missing-property messages for operatingHours, providerLink and region, but none for id.
    if (id == null && !idUnexpectedNull) {
      errors += Util.missingProperty("id", "id", reader).message
    }
    if (name == null && !nameUnexpectedNull) {
      errors += Util.missingProperty("name", "name", reader).message
    }
    if (operatingHours == null && !operatingHoursUnexpectedNull) {
      errors += Util.missingProperty("operatingHours", "operatingHours", reader).message
    }
    if (providerLink == null && !providerLinkUnexpectedNull) {
      errors += Util.missingProperty("providerLink", "providerLink", reader).message
    }
    if (region == null && !regionUnexpectedNull) {
      errors += Util.missingProperty("region", "region", reader).message
    }
    // The if is used as an expression and its throw branch has type Nothing, so the non-null
    // assertions below run only when every field was set.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      OnDemandMapPoiDetailDto(
          id = id!!,
          name = name!!,
          operatingHours = operatingHours!!,
          providerLink = providerLink!!,
          region = region!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OnDemandMapPoiDetailDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("operatingHours")
    operatingHoursAdapter.toJson(writer, value.operatingHours)
    writer.name("providerLink")
    providerLinkAdapter.toJson(writer, value.providerLink)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.endObject()
  }
}
