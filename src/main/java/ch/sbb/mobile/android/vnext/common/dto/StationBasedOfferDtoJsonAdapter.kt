/*
 * Converts StationBasedOfferDto to and from a JSON object in which uic, travelers and travelClass
 * are required and promoCode may be absent or null. fromJson reads every key and records an error
 * for each required value that is explicitly null. After the object ends, it also records one for
 * each required key that never appeared. The per-field Null flags stop a key that was present but
 * null from also being reported as missing. All collected messages are thrown together as one
 * JsonDataException, so a caller sees every problem at once rather than only the first.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StationBasedOfferDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationBasedOfferDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uic", "travelers", "travelClass",
      "promoCode")

  private val uicAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "uic")

  private val travelersAdapter: JsonAdapter<TravelersDto> =
      moshi.adapter<TravelersDto>(TravelersDto::class.java, emptySet(), "travelers")

  private val promoCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "promoCode")

  override fun fromJson(reader: JsonReader): StationBasedOfferDto {
    // This is an immutable set that is rebuilt with each +, so a duplicate message is kept only
    // once.
    var _errors = emptySet<String?>()
    reader.beginObject()
    var uic: String? = null
    var travelers: TravelersDto? = null
    var travelClass: String? = null
    var promoCode: String? = null
    var uicNull = false
    var travelersNull = false
    var travelClassNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uic = uicAdapter.fromJson(reader)
          if (uic == null) {
            _errors = _errors + Util.unexpectedNull("uic", "uic", reader).message
            uicNull = true
          }
        }
        1 -> {
          travelers = travelersAdapter.fromJson(reader)
          if (travelers == null) {
            _errors = _errors + Util.unexpectedNull("travelers", "travelers", reader).message
            travelersNull = true
          }
        }
        2 -> {
          // travelClass is a plain non-null String, so the uic adapter reads it too.
          travelClass = uicAdapter.fromJson(reader)
          if (travelClass == null) {
            _errors = _errors + Util.unexpectedNull("travelClass", "travelClass",
                reader).message
            travelClassNull = true
          }
        }
        3 -> promoCode = promoCodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"uic":null,"travelClass":"2"}, uic gives an unexpected-null error, travelers
    // gives a missing-property error and travelClass passes, and the two messages are joined with
    // a newline.
    if (uic == null) {
      if (!uicNull) {
        _errors = _errors + Util.missingProperty("uic", "uic", reader).message
      }
    }
    if (travelers == null) {
      if (!travelersNull) {
        _errors = _errors + Util.missingProperty("travelers", "travelers", reader).message
      }
    }
    if (travelClass == null) {
      if (!travelClassNull) {
        _errors = _errors + Util.missingProperty("travelClass", "travelClass", reader).message
      }
    }
    if (_errors.size != 0) {
        throw JsonDataException(_errors.joinToString("\n"))
    }
    // The error check above guarantees that the three required values are non-null here, so these
    // assertions cannot fail.
    return StationBasedOfferDto(
        uic = uic!!,
        travelers = travelers!!,
        travelClass = travelClass!!,
        promoCode = promoCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: StationBasedOfferDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uic")
    uicAdapter.toJson(writer, value_.uic)
    writer.name("travelers")
    travelersAdapter.toJson(writer, value_.travelers)
    writer.name("travelClass")
    uicAdapter.toJson(writer, value_.travelClass)
    writer.name("promoCode")
    promoCodeAdapter.toJson(writer, value_.promoCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StationBasedOfferDto)"
}
