/*
 * Converts BlockedTripDto to and from a JSON object whose only required field is the hash string.
 * Unknown fields are skipped. A missing or null hash is collected as an error and thrown as a
 * JsonDataException after the object is read.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class BlockedTripDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockedTripDto>() {
  /**
   * selectName returns 0 for hash and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hash")

  private val hashAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")

  override fun fromJson(reader: JsonReader): BlockedTripDto {
    var hash: String? = null
    var n_hash = false

    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _wrapperToken1 = hashAdapter.fromJson(reader)
          if (_wrapperToken1 == null) {
            missingProperty = JsonErrors.unexpectedNull("hash", "hash", reader, missingProperty)
            // Flagging the null stops the check after the loop from reporting hash a second time
            // as missing.
            n_hash = true
          } else hash = _wrapperToken1
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!n_hash) {
      if (hash == null) { missingProperty = JsonErrors.missingProperty("hash", "hash", reader, missingProperty) }
    }
    if (!missingProperty.isEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    } else {
      return BlockedTripDto(hash!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: BlockedTripDto?) {
    if(value == null) {
      // A null DTO throws rather than producing JSON null.
      throw java.lang.NullPointerException()
    }
    writer.beginObject()
    writer.name("hash")
    hashAdapter.toJson(writer, value.hash)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BlockedTripDto)"}
