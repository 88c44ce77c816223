/*
 * Reads and writes DaysOfOperationDto as a JSON object with the keys mainline and subline.
 * fromJson stores whatever each key holds, including null, leaves an absent key as null and skips
 * unknown keys. It then builds the DTO directly, since both properties are nullable. toJson writes
 * both keys back through the same String adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DaysOfOperationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DaysOfOperationDto>() {
  /**
   * The when in fromJson maps index 0 to mainline and index 1 to subline, so the order of these
   * keys matters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mainline",
      "subline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mainline")

  override fun fromJson(reader: JsonReader): DaysOfOperationDto {
    var mainline: String? = null
    var subline: String? = null

    var missingProperty = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null passes through unchecked, because both DTO properties accept null.
        0 -> mainline = stringAdapter.fromJson(reader)
        1 -> subline = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    return DaysOfOperationDto(
        mainline = mainline,
        subline = subline
    )
  }

  override fun toJson(writer: JsonWriter, value: DaysOfOperationDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("mainline")
    stringAdapter.toJson(writer, value.mainline)
    writer.name("subline")
    stringAdapter.toJson(writer, value.subline)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${DaysOfOperationDto::class.java.simpleName})"
}
