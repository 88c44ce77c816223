/*
 * Converts the area-preference DTO to and from a JSON object with two required keys, title and
 * areaPreference, and hands each value to an adapter taken from the shared Moshi instance. Reading
 * walks the object once and records, for each key, whether a value was seen or was an explicit
 * null. Only after the closing brace are those records turned into one combined error. Writing
 * always emits both keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreference

class InternationalTicketAccommodationAreaPreferenceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalTicketAccommodationAreaPreferenceDto>() {
  /**
   * The position of each name here is the number selectName returns below, so 0 means title and 1
   * means areaPreference; reordering the names would swap the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "areaPreference")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val areaPreferenceAdapter: JsonAdapter<AreaPreference> =
      moshi.adapter(AreaPreference::class.java, emptySet(), "areaPreference")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"InternationalTicketAccommodationAreaPreferenceDto"})"

  override fun fromJson(reader: JsonReader): InternationalTicketAccommodationAreaPreferenceDto {
    // Problems are collected and reported together once the whole object is read
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var areaPreference: AreaPreference? = null
    // An explicit JSON null is tracked separately so that it is reported once as an unexpected
    // null and not again as a missing property.
    var titleSetToNull = false
    var areaPreferenceSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are skipped together with their values, so extra fields in
          // the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = titleAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleSetToNull = true
          } else {
            title = result
          }
        }
        1 -> {
          val result = areaPreferenceAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("areaPreference", "areaPreference", reader).message
            areaPreferenceSetToNull = true
          } else {
            areaPreference = result
          }
        }
      }
    }
    reader.endObject()
    if (!titleSetToNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (areaPreference == null && !areaPreferenceSetToNull) {
      errors = errors + Util.missingProperty("areaPreference", "areaPreference", reader).message
    }
    // Because errors is a set, identical messages collapse. For example, a document lacking both
    // keys yields two lines joined by a newline in a single exception.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InternationalTicketAccommodationAreaPreferenceDto(
        title = title!!,
        areaPreference = areaPreference!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalTicketAccommodationAreaPreferenceDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("areaPreference")
    areaPreferenceAdapter.toJson(writer, value.areaPreference)
    writer.endObject()
  }
}
