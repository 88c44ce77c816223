/*
 * Converts InfoboxDto to and from a JSON object with the keys "message", "icon" and "hasDetails".
 * fromJson requires a non-null message, accepts a null or absent icon, and rejects a null
 * hasDetails. Every problem is collected and thrown as one JsonDataException after the object is
 * closed. A bit mask records whether hasDetails was present, so an absent key falls back to the
 * constructor default rather than the local false. toJson writes all three names and rejects a
 * null root value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.IconType

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class InfoboxDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "icon", "hasDetails")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val iconAdapter: JsonAdapter<IconType?> = moshi.adapter(IconType::class.java, emptySet(),
      "icon")

  private val hasDetailsAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasDetails")

  public override fun fromJson(reader: JsonReader): InfoboxDto {
    var errors: Set<String?> = emptySet()
    var messageValue: String? = null
    var iconValue: IconType? = null
    // Set when "message" was present but null, so it is not also reported as missing.
    var messageWasNull = false
    var hasDetailsValue = false

    // Bit 2 (value 4) tracks hasDetails: -1 with that bit cleared is -5, which equals 4.inv().
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // message
          val value = messageAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            messageWasNull = true
          } else {
            messageValue = value
          }
        }
        1 -> {
          // icon
          iconValue = iconAdapter.fromJson(reader)
        }
        2 -> {
          // hasDetails
          val value = hasDetailsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("hasDetails", "hasDetails", reader).message
          } else {
            hasDetailsValue = value
          }
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent message gives a missing-property error. A present null was already reported, and
    // the flag keeps it from being reported twice. Example: {"message":null,"hasDetails":null}
    // throws with two lines joined by a newline.
    if (!messageWasNull && messageValue == null) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // messageValue!! cannot fail here, because any path that leaves it null added an error above.
    // Only this branch passes hasDetails explicitly.
    return if (mask0 == 4.inv()) {
      InfoboxDto(
        message = messageValue!!,
        icon = iconValue,
        hasDetails = hasDetailsValue
      )
    } else {
      InfoboxDto(
          message = messageValue!!,
          icon = iconValue
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InfoboxDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("hasDetails")
    hasDetailsAdapter.toJson(writer, value_.hasDetails)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InfoboxDto").append(')') }
}
