/*
 * Converts InfoboxGroupMessageDto to and from a JSON object holding one required "message" string.
 * fromJson rejects both a null and an absent message, and the messageWasNull flag reports them as
 * different errors. It throws after the object is closed, so unknown keys are still consumed
 * first. toJson writes the single key and refuses a null root value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class InfoboxGroupMessageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxGroupMessageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): InfoboxGroupMessageDto {
    var errors: Set<String?> = emptySet()
    var messageValue: String? = null
    // Set when "message" was present but null, so it is not also reported as missing.
    var messageWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key keeps the last non-null value. Any null occurrence has already recorded
          // an error, so the object still fails.
          val value = messageAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            messageWasNull = true
          } else {
            messageValue = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (messageValue == null && !messageWasNull) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // messageValue is non-null here because each path that leaves it null adds an error and throws
    // above.
    return InfoboxGroupMessageDto(
        message = messageValue!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoboxGroupMessageDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InfoboxGroupMessageDto").append(')') }
}
