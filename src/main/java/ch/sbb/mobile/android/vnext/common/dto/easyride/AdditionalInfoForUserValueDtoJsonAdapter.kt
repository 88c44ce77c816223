/*
 * Converts AdditionalInfoForUserValueDto to and from a JSON object whose title and detail keys are
 * both required strings. One String adapter from the supplied Moshi serves both keys. Reading
 * walks the object once and drops unknown keys. It gathers every null or absent field into one set
 * before failing, so a single JsonDataException names them all. Writing emits title then detail
 * and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AdditionalInfoForUserValueDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdditionalInfoForUserValueDto>() {
  /**
   * The order here fixes the indices that selectName returns: 0 for title and 1 for detail. The
   * when branches below depend on that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): AdditionalInfoForUserValueDto? {
    reader.beginObject()
    var title: String? = null
    var detail: String? = null
    var missingProperty: Set<String> = emptySet()
    // Set when the key was present with a JSON null, so the check after endObject does not report
    // the same field again as missing.
    var titleFlag = false
    var detailFlag = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Example: {"detail":"x","title":null} adds one unexpected-null entry here and no
            // missing entry later, so the thrown message has one line.
            missingProperty = JsonErrors.unexpectedNull("title", "title", reader, missingProperty)
            titleFlag = true
          } else {
            title = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("detail", "detail", reader, missingProperty)
            detailFlag = true
          } else {
            detail = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.endObject()
    if (!titleFlag && title == null) {
      missingProperty = JsonErrors.missingProperty("title", "title", reader, missingProperty)
    }
    if (!detailFlag && detail == null) {
      missingProperty = JsonErrors.missingProperty("detail", "detail", reader, missingProperty)
    }
    // Any entry fails the whole object. With two problems, the message is two lines joined by a
    // newline.
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
      return null
    }
    // Both !! succeed because every null or absent case added an entry above and threw.
    return AdditionalInfoForUserValueDto(
        title = title!!,
        detail = detail!!
        )
  }

  override fun toJson(writer: JsonWriter, value: AdditionalInfoForUserValueDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AdditionalInfoForUserValueDto)"
}
