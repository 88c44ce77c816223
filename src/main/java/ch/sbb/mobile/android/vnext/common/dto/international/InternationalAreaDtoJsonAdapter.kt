/*
 * Reads and writes InternationalAreaDto as a JSON object through Moshi, with title going through a
 * nullable string adapter and type through the AreaType adapter. Reading gathers problems in
 * errorMessages instead of stopping at the first one. Once the object is consumed, it either
 * builds the DTO or throws one JsonDataException whose text joins the messages with newlines.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalAreaDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternationalAreaDto?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val areaTypeAdapter: JsonAdapter<AreaType?> =
      moshi.adapter(AreaType::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalAreaDto)"

  /**
   * type is required and title is not. A JSON null for type is reported as an unexpected null and
   * sets type_Set, which keeps the missing-property check from reporting it again. A type key that
   * never appears is reported only as missing. For {"title":"A"} the call throws rather than
   * returning null.
   */
  override fun fromJson(reader: JsonReader): InternationalAreaDto? {
    reader.beginObject()
    var title: String? = null
    var type: AreaType? = null
    var errorMessages: Set<String> = emptySet()
    var type_Set: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> {
          val type_ = areaTypeAdapter.fromJson(reader)
          if (type_ == null) {
             errorMessages = JsonErrors.unexpectedNull("type", "type", reader, errorMessages)
             type_Set = true
          } else {
             type = type_
          }
        }
      }
    }
    reader.endObject()
    if (!type_Set && type == null) {
        errorMessages = JsonErrors.missingProperty("type", "type", reader, errorMessages)
    }
    // Construction happens only with no reports, and every null type leaves one, so type!! holds
    // here.
    return if (errorMessages.size == 0) {
        InternationalAreaDto(
            title = title,
            type = type!!,
        )
    } else {
        throw JsonDataException(errorMessages.joinToString("\n"))
        null
    }
  }

  override fun toJson(writer: JsonWriter, value_: InternationalAreaDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    areaTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
