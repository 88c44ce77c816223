/*
 * Converts BiboRefreshTokenRequestDto to and from a JSON object with one required refreshToken
 * string. Fields are read by index and written back by name. Problems found while parsing are
 * gathered in a set and reported together at the end.
 */
package ch.sbb.mobile.android.vnext.common.dto.bibo

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class BiboRefreshTokenRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BiboRefreshTokenRequestDto>() {
  /**
   * selectName returns 0 for this single name and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val refreshTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

  override fun fromJson(reader: JsonReader): BiboRefreshTokenRequestDto {
    var refreshToken: String? = null
    // Set when refreshToken is present but null, so it is not also reported as missing after the
    // loop.
    var n_refreshToken = false

    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _wrapperToken1 = refreshTokenAdapter.fromJson(reader)
          if (_wrapperToken1 == null) {
            missingProperty = JsonErrors.unexpectedNull("refreshToken", "refreshToken", reader, missingProperty)
            n_refreshToken = true
          } else refreshToken = _wrapperToken1
        }
        -1 -> {
          // Unknown fields are skipped, both name and value, so the reader stays aligned on the
          // next field.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!n_refreshToken) {
      if (refreshToken == null) { missingProperty = JsonErrors.missingProperty("refreshToken", "refreshToken", reader, missingProperty) }
    }
    // All recorded problems are joined, one per line, into a single exception.
    if (!missingProperty.isEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    } else {
      return BiboRefreshTokenRequestDto(refreshToken!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: BiboRefreshTokenRequestDto?) {
    // A null value is rejected rather than written as JSON null.
    if(value == null) {
      throw java.lang.NullPointerException()
    }
    writer.beginObject()
    writer.name("refreshToken")
    refreshTokenAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BiboRefreshTokenRequestDto)"}
