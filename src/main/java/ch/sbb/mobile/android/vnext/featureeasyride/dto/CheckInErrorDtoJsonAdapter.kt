/*
 * Converts between JSON and CheckInErrorDto, which has a single required string, dataForMobile.
 * fromJson walks the object's keys, gathers every problem as a message, and after endObject throws
 * them together as one JsonDataException. Otherwise it builds the DTO. toJson writes the same
 * one-key object back, and both directions share stringAdapter.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CheckInErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dataForMobile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataForMobile")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CheckInErrorDto {
    // Problems are collected here rather than thrown at once, so a null and a missing key are
    // reported in one exception; a repeated identical message is kept only once.
    var set: Set<String?> = emptySet()
    reader.beginObject()
    var dataForMobile: String? = null
    // Records that the key was present with a JSON null, so the check after endObject does not
    // also report it as missing.
    var dataForMobileNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
                set += Util.unexpectedNull("dataForMobile", "dataForMobile", reader).message
                dataForMobileNull = true
            } else {
                dataForMobile = value
            }
        }
        -1 -> {
          // Index -1 means a key other than dataForMobile; its name and value are skipped so
          // unknown fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (dataForMobile == null && !dataForMobileNull) {
        set += Util.missingProperty("dataForMobile", "dataForMobile", reader).message
    }
    if (set.isNotEmpty()) {
        throw JsonDataException(set.joinToString("\n"))
    }
    // Reaching here means the key was read with a non-null value, so the non-null assertion cannot
    // fail.
    return CheckInErrorDto(dataForMobile!!)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CheckInErrorDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataForMobile")
    stringAdapter.toJson(writer, value.dataForMobile)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckInErrorDto").append(')')
    }
}
