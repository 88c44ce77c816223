/*
 * Converts SharingPoiCategoryAvailabilityDto to and from JSON with Moshi; name is required and
 * availability is optional. fromJson collects problems with name and throws them as one
 * JsonDataException. availability is taken as read, so an absent key and a JSON null both leave it
 * null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

@Suppress("DEPRECATION", "NAME_SHADOWING")
class SharingPoiCategoryAvailabilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SharingPoiCategoryAvailabilityDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "availability")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Requested as the boxed Integer type so that a JSON null can come back as null for the nullable
   * availability field.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "availability")

  override fun fromJson(reader: JsonReader): SharingPoiCategoryAvailabilityDto {
    var name: String? = null
    var availability: Int? = null
    var errors: Set<String?> = emptySet()
    var nameMissing = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("name", "name", reader).message
            nameMissing = true
            name
          }
        }
        // No missing flag or error here, because availability may be null or absent.
        1 -> availability = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is checked. An absent name adds one missing-property message, while a JSON null
    // name was already reported in the loop.
    if (name == null && !nameMissing) {
      errors += Util.missingProperty("name", "name", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SharingPoiCategoryAvailabilityDto(
        name = name!!,
        availability = availability)
  }

  override fun toJson(writer: JsonWriter, value: SharingPoiCategoryAvailabilityDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("availability")
    // A null availability is passed on to the writer, which leaves the pair out of the output
    // under Moshi's default serializeNulls setting of false.
    integerAdapter.toJson(writer, value.availability)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SharingPoiCategoryAvailabilityDto").append(')')
  }
}
