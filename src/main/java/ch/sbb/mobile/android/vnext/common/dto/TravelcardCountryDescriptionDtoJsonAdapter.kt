/*
 * Reads and writes TravelcardCountryDescriptionDto, whose code and displayName are both required
 * strings handled by one shared String adapter. fromJson checks each field for an explicit null
 * while reading and for absence after endObject, so both fields are checked before a single
 * JsonDataException is thrown; toJson writes code, then displayName.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TravelcardCountryDescriptionDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<TravelcardCountryDescriptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "displayName")

  /**
   * The "code" argument only names the field for moshi.adapter; the same instance also reads and
   * writes displayName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(),
    "code"
  )

  override fun fromJson(reader: JsonReader): TravelcardCountryDescriptionDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var code: String? = null
    var code_isMissing = false
    var displayName: String? = null
    var displayName_isMissing = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key appears twice, the later value overwrites the earlier one, but a flag and
          // _errorMessages update left by an earlier null stay in place.
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "code",
              "code",
              reader,
              _errorMessages)
            code_isMissing = true
          }
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader)
          if (displayName == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "displayName",
              "displayName",
              reader,
              _errorMessages)
            displayName_isMissing = true
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"CH"} leaves displayName null with its flag false, so the second check
    // below reports it missing and fromJson throws.
    if (!code_isMissing && code == null) {
      _errorMessages = JsonErrors.missingProperty(
        "code",
        "code",
        reader,
        _errorMessages
      )
    }
    if (!displayName_isMissing && displayName == null) {
      _errorMessages = JsonErrors.missingProperty(
        "displayName",
        "displayName",
        reader,
        _errorMessages
      )
    }
    if (_errorMessages.isEmpty()) {
      return TravelcardCountryDescriptionDto(
        code = code!!,
        displayName = displayName!!
      )
    } else {
      throw JsonDataException(_errorMessages.joinToString("\n"))
    }
  }

  /**
   * Key order on output is fixed, while fromJson accepts either order because it matches keys by
   * name.
   */
  override fun toJson(writer: JsonWriter, value_: TravelcardCountryDescriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("TravelcardCountryDescriptionDto").append(')')
  }
}
