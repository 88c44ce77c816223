/*
 * Maps InternationalBerthDto to and from a JSON object with Moshi: title uses a nullable string
 * adapter and type uses the BerthType adapter. fromJson keeps every problem in errorMessages.
 * After the whole object is read, it either constructs the DTO or throws a single
 * JsonDataException listing all problems, one per line.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.BerthType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalBerthDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternationalBerthDto?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val berthTypeAdapter: JsonAdapter<BerthType?> =
      moshi.adapter(BerthType::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(InternationalBerthDto)"

  /**
   * title may be absent or null, but type may be neither. A null type is reported as an unexpected
   * null and marks type_Set, so it is not also reported missing. A missing type key is reported as
   * missing. A repeated key overwrites the earlier value, but for {"type":null,"type":"X"} the
   * null report remains, so the call still throws.
   */
  override fun fromJson(reader: JsonReader): InternationalBerthDto? {
    reader.beginObject()
    var title: String? = null
    var type: BerthType? = null
    var errorMessages: Set<String> = emptySet()
    var type_Set: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> {
          val type_ = berthTypeAdapter.fromJson(reader)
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
    return if (errorMessages.size == 0) {
        InternationalBerthDto(
            title = title,
            type = type!!,
        )
    } else {
        throw JsonDataException(errorMessages.joinToString("\n"))
        null
    }
  }

  override fun toJson(writer: JsonWriter, value_: InternationalBerthDto?) {
    // A null DTO is refused with an exception instead of being written as JSON null; the message
    // names nullSafe() as the way to get that behaviour.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    berthTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
