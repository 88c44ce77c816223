/*
 * Converts StationBasedOfferRefreshDto to and from JSON, with offer, uic, travelers and
 * travelClass required and promoCode optional. fromJson hands the offer to a ProductOfferDto
 * adapter and the travelers to a TravelersDto adapter, both from the same Moshi instance. It reads
 * strings through one shared String adapter and skips any unknown key. Problems are gathered
 * rather than thrown on the spot, then reported together in a single JsonDataException once the
 * object is closed. toJson emits all five keys in a fixed order and writes promoCode as null when
 * it is unset.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StationBasedOfferRefreshDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationBasedOfferRefreshDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offer", "uic", "travelers",
      "travelClass", "promoCode")

  private val offerAdapter: JsonAdapter<ProductOfferDto> = moshi.adapter<ProductOfferDto>(ProductOfferDto::class.java,
      emptySet(), "offer")

  /**
   * Shared by uic and travelClass, which are both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "uic")

  private val travelersAdapter: JsonAdapter<TravelersDto> =
      moshi.adapter<TravelersDto>(TravelersDto::class.java, emptySet(), "travelers")

  private val promoCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "promoCode")

  override fun fromJson(reader: JsonReader): StationBasedOfferRefreshDto {
    var _errors = emptySet<String?>()
    reader.beginObject()
    var offer: ProductOfferDto? = null
    var uic: String? = null
    var travelers: TravelersDto? = null
    var travelClass: String? = null
    var promoCode: String? = null
    // These flags are set when a required key is present with a JSON null, so the missing-property
    // check after the loop does not add a second message for the same key.
    var offerNull = false
    var uicNull = false
    var travelersNull = false
    var travelClassNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Its own adapter reads the nested object in full, leaving the reader positioned at the
          // next key.
          offer = offerAdapter.fromJson(reader)
          if (offer == null) {
            _errors = _errors + Util.unexpectedNull("offer", "offer", reader).message
            offerNull = true
          }
        }
        1 -> {
          uic = stringAdapter.fromJson(reader)
          if (uic == null) {
            _errors = _errors + Util.unexpectedNull("uic", "uic", reader).message
            uicNull = true
          }
        }
        2 -> {
          travelers = travelersAdapter.fromJson(reader)
          if (travelers == null) {
            _errors = _errors + Util.unexpectedNull("travelers", "travelers", reader).message
            travelersNull = true
          }
        }
        3 -> {
          travelClass = stringAdapter.fromJson(reader)
          if (travelClass == null) {
            _errors = _errors + Util.unexpectedNull("travelClass", "travelClass",
                reader).message
            travelClassNull = true
          }
        }
        4 -> promoCode = promoCodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is still null here was either null in the JSON, which was already reported, or
    // never seen, which is reported now. For example, an object holding only promoCode yields four
    // missing-property messages.
    if (offer == null) {
      if (!offerNull) {
        _errors = _errors + Util.missingProperty("offer", "offer", reader).message
      }
    }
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
    // These non-null assertions rely on the empty error set, which proves that every required
    // value was read.
    return StationBasedOfferRefreshDto(
        offer = offer!!,
        uic = uic!!,
        travelers = travelers!!,
        travelClass = travelClass!!,
        promoCode = promoCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: StationBasedOfferRefreshDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer")
    offerAdapter.toJson(writer, value_.offer)
    writer.name("uic")
    stringAdapter.toJson(writer, value_.uic)
    writer.name("travelers")
    travelersAdapter.toJson(writer, value_.travelers)
    writer.name("travelClass")
    stringAdapter.toJson(writer, value_.travelClass)
    writer.name("promoCode")
    promoCodeAdapter.toJson(writer, value_.promoCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StationBasedOfferRefreshDto)"
}
