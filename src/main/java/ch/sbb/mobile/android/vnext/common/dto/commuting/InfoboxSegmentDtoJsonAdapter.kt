/*
 * Maps InfoboxSegmentDto to JSON, where the type property travels under the key lineType. length
 * is required. type falls back to InfoboxSegmentType.NORMAL when lineType is absent, but an
 * explicit null is an error. Errors are gathered and thrown together as one JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoboxSegmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoboxSegmentDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("length", "lineType")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(
          Int::class.javaPrimitiveType!!, emptySet(), "length")

  private val typeAdapter: JsonAdapter<InfoboxSegmentType> =
      moshi.adapter(InfoboxSegmentType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): InfoboxSegmentDto? {
    var length: Int? = null
    var type: InfoboxSegmentType? = null
    // All bits start set; only bit 0x2 (type, option index 1) is ever cleared, as soon as the
    // lineType key is seen, even with a null value.
    var mask0 = -1
    var errors: Set<String> = setOf()
    var length_IsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          length =
              intAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull("length", "length", reader, errors)
                    length_IsSet = true
                    null
                  }
        }
        1 -> {
          type =
              typeAdapter.fromJson(reader)
                  ?: run {
                    // Passes both the property name type and the JSON key lineType. No _IsSet flag
                    // is kept, because an absent lineType is defaulted, not reported.
                    errors =
                        JsonErrors.unexpectedNull("type", "lineType", reader, errors)
                    null
                  }
          // Clear the bit so the default for type is not applied
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!length_IsSet && length == null) {
      errors = JsonErrors.missingProperty("length", "length", reader, errors)
    }
    return if (errors.size == 0) {
      // -3 is -1 with bit 0x2 cleared: lineType was present and, since there are no errors,
      // non-null.
      if (mask0 == -3) {
        InfoboxSegmentDto(length = length!!, type = type!!)
      } else {
        InfoboxSegmentDto(
            length = length!!,
            type =
                if (mask0 and 0x2 == 0) {
                  type
                } else {
                  // Reached only when lineType was absent; for example, an object holding just a
                  // length of 4 gives a NORMAL segment of length 4.
                  InfoboxSegmentType.NORMAL
                }!!,
        )
      }
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  override fun toJson(writer: JsonWriter, value_: InfoboxSegmentDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("length")
    intAdapter.toJson(writer, value_.length)
    // Writes type back under lineType, so the output parses again through fromJson.
    writer.name("lineType")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoboxSegmentDto)"
}
