/*
 * Converts between JSON objects and InternationalConnectionSectionAnchorDto with Moshi. fromJson
 * requires place and datetime and accepts a null or absent platform. It collects every problem
 * before it either builds the anchor or throws one JsonDataException. toJson writes all three
 * names in order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalConnectionSectionAnchorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * place, datetime and platform have the indexes 0, 1 and 2 that the when branches in fromJson
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place", "datetime", "platform")

  private val placeAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalPlaceDto::class.java, emptySet(), "place")

  private val datetimeAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalDateTimeDto::class.java, emptySet(),
          "datetime")

  private val platformAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalPlatformDto::class.java, emptySet(),
      "platform")

  override fun fromJson(reader: JsonReader): Any? {
    var place: InternationalPlaceDto? = null
    var datetime: InternationalDateTimeDto? = null
    var platform: InternationalPlatformDto? = null
    // Problems with required properties are collected here and reported together.
    var errors: Set<*> = emptySet<String>()
    reader.beginObject()
    // These flags record a JSON null for place or datetime, so those properties are not also
    // reported as missing after the loop.
    var placeMissing = false
    var datetimeMissing = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val newValue = placeAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("place", "place", reader, errors)
            placeMissing = true
            continue
          }
          place = newValue as InternationalPlaceDto
        }
        1 -> {
          val newValue = datetimeAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("datetime", "datetime", reader, errors)
            datetimeMissing = true
            continue
          }
          datetime = newValue as InternationalDateTimeDto
        }
        // platform is optional, so a null value or an absent key leaves it null without an error.
        2 -> platform = platformAdapter.fromJson(reader) as InternationalPlatformDto?
        -1 -> {
          // An unknown key is consumed together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"place": null} gives a null error for place and a missing error for datetime.
    if (placeMissing.not() && place == null) {
      errors = JsonErrors.missingProperty("place", "place", reader, errors)
    }
    if (datetimeMissing.not() && datetime == null) {
      errors = JsonErrors.missingProperty("datetime", "datetime", reader, errors)
    }
    // With an empty error set, both place and datetime are assigned, so the !! assertions hold.
    return if (errors.isEmpty()) {
      InternationalConnectionSectionAnchorDto(
          place!!,
          datetime!!,
          platform
      )
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Any?) {
    // A null value is rejected; wrap this adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val value = value_ as InternationalConnectionSectionAnchorDto
    // A null platform is handed to its delegate like any other value.
    writer.beginObject()
    writer.name("place")
    placeAdapter.toJson(writer, value.place)
    writer.name("datetime")
    datetimeAdapter.toJson(writer, value.datetime)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConnectionSectionAnchorDto)"
}
