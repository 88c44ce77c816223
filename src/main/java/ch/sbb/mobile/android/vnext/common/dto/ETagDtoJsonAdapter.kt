/*
 * Reads and writes ETagDto as a JSON object with one required key, etagString. fromJson records an
 * unexpected-null message when the key holds null, and a missing-property message when the key
 * never appears. If either was recorded it throws a single JsonDataException; otherwise it builds
 * the DTO from the string read. Unknown keys are skipped, and toJson writes the one key back.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ETagDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ETagDto>() {
  /**
   * The key's only index, 0, selects the single branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("etagString")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "etagString")

  override fun fromJson(reader: JsonReader): ETagDto {
    var tempEtagString: String? = null

    // Set only when the key was present but null, so the absence check below does not report the
    // same field twice.
    var tempEtagStringAssigned = false
    var missingProperty = emptySet<String?>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val inputset = stringAdapter.fromJson(reader)
          if (inputset == null) {
            missingProperty += Util.unexpectedNull("etagString", "etagString", reader).message
            tempEtagStringAssigned = true
          } else {
            tempEtagString = inputset
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, the last non-null value is kept. A null in any of those
    // appearances still leaves its message, which causes the throw.
    if (tempEtagString == null && !tempEtagStringAssigned) {
      missingProperty += Util.missingProperty("etagString", "etagString", reader).message
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    // The assertion cannot fail here: reaching this line means no message was recorded, which
    // requires a non-null string to have been read.
    return ETagDto(
      etagString = tempEtagString!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ETagDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("etagString")
    stringAdapter.toJson(writer, value.etagString)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${ETagDto::class.java.simpleName})"
}
