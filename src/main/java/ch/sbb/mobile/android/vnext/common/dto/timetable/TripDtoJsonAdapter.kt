/*
 * Converts a TripDto to and from one JSON object, handing each of its nine properties to a child
 * adapter taken from the given Moshi instance. fromJson matches keys against a fixed options table
 * and collects problems with required values in a set. After the object closes, it checks which
 * required values never arrived and throws once if the set holds anything. The price info and etag
 * are copied onto the new object only when their keys were present, while toJson always writes all
 * nine keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class TripDtoJsonAdapter(
  moshi: Moshi
): JsonAdapter<TripDto>() {
  /**
   * selectName returns a matched name's position in this list, or -1 otherwise, so the order here
   * must stay in step with the numbered branches in fromJson; inserting a name in the middle would
   * shift every later branch.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
    "meta",
    "summary",
    "header",
    "detail",
    "companion",
    "lastRefreshed",
    "tripPriceInfoDto",
    "etag",
    "wasLastRequestHttpStatusCode304"
  )

  /**
   * Each child adapter is looked up once, when this adapter is built, and is reused for every read
   * and write.
   */
  val metaAdapter: JsonAdapter<TripMetaDto> = moshi.adapter(TripMetaDto::class.java, emptySet(), "meta")
  val summaryAdapter: JsonAdapter<TripSummaryDto> = moshi.adapter(TripSummaryDto::class.java, emptySet(), "summary")
  val headerAdapter: JsonAdapter<TripHeaderDto> = moshi.adapter(TripHeaderDto::class.java, emptySet(), "header")
  val detailAdapter: JsonAdapter<TripDetailListDto> = moshi.adapter(TripDetailListDto::class.java, emptySet(), "detail")
  val companionAdapter: JsonAdapter<TripDetailMapDto> = moshi.adapter(TripDetailMapDto::class.java, emptySet(), "companion")
  val lastRefreshedAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "lastRefreshed")
  val tripPriceInfoDtoAdapter: JsonAdapter<TripPriceInfoDto> = moshi.adapter(TripPriceInfoDto::class.java, emptySet(), "tripPriceInfoDto")
  /**
   * The JSON key etag feeds TripDto.statusMessage, and wasLastRequestHttpStatusCode304 feeds
   * TripDto.expired, in both directions.
   */
  val etagAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "etag")
  val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "wasLastRequestHttpStatusCode304")

  override fun fromJson(reader: JsonReader): TripDto? {
    var meta: TripMetaDto? = null
    var summary: TripSummaryDto? = null
    var header: TripHeaderDto? = null
    var detail: TripDetailListDto? = null
    var companion: TripDetailMapDto? = null
    var lastRefreshed: Instant? = null
    var tripPriceInfoDto: TripPriceInfoDto? = null
    var etag: String? = null
    var wasLastRequestHttpStatusCode304: Boolean? = null
    // Each JsonErrors helper gets the current set and its result replaces it; a non-empty set
    // after reading ends in one JsonDataException whose message is the entries joined by newlines.
    var missingProperties = setOf<String>()
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var metaWasNull = false
    var summaryWasNull = false
    var headerWasNull = false
    var detailWasNull = false
    var companionWasNull = false
    // Optional properties are only assigned when present in the JSON
    var tripPriceInfoDtoSet = false
    var etagSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        // When the child adapter yields null, the run block records the error and evaluates to the
        // variable's current value. A repeated meta key that is null therefore keeps an earlier
        // non-null meta; on the first occurrence that value is still null.
        0 -> meta = metaAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("meta", "meta", reader, missingProperties)
          metaWasNull = true
          meta
        }

        1 -> summary = summaryAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("summary", "summary", reader, missingProperties)
          summaryWasNull = true
          summary
        }

        2 -> header = headerAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("header", "header", reader, missingProperties)
          headerWasNull = true
          header
        }

        3 -> detail = detailAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("detail", "detail", reader, missingProperties)
          detailWasNull = true
          detail
        }

        4 -> companion = companionAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("companion_", "companion", reader, missingProperties)
          companionWasNull = true
          companion
        }

        // An explicit null is reported through unexpectedNull, but an absent key is not checked
        // after the loop and falls back to Instant.now() when the TripDto is built.
        5 -> lastRefreshed = lastRefreshedAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("lastRefreshed", "lastRefreshed", reader, missingProperties)
          lastRefreshed
        }

        // The flag is set even when the value read is null, so an explicit null overwrites
        // priceInfo with null, whereas an absent key leaves whatever TripDto holds by default.
        6 -> {
          tripPriceInfoDto = tripPriceInfoDtoAdapter.fromJson(reader)
          tripPriceInfoDtoSet = true
        }

        7 -> {
          etag = etagAdapter.fromJson(reader)
          etagSet = true
        }

        // An explicit null is recorded as an error; an absent key leaves expired untouched,
        // because the assignment further down runs only for a non-null value.
        8 -> wasLastRequestHttpStatusCode304 = statusAdapter.fromJson(reader) ?: run {
          missingProperties = JsonErrors.unexpectedNull("wasLastRequestHttpStatusCode304", "wasLastRequestHttpStatusCode304", reader, missingProperties)
          wasLastRequestHttpStatusCode304
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    //check missing validity
    if (!metaWasNull && meta == null) missingProperties = JsonErrors.missingProperty("meta", "meta", reader, missingProperties)

    if (!summaryWasNull && summary == null) missingProperties = JsonErrors.missingProperty("summary", "summary", reader, missingProperties)

    if (!headerWasNull && header == null) missingProperties = JsonErrors.missingProperty("header", "header", reader, missingProperties)

    if (!detailWasNull && detail == null) missingProperties = JsonErrors.missingProperty("detail", "detail", reader, missingProperties)

    if (!companionWasNull && companion == null) missingProperties = JsonErrors.missingProperty("companion_", "companion", reader, missingProperties)

    // throw an exception if something is missing
    if (missingProperties.isNotEmpty()) {
      throw JsonDataException(missingProperties.joinToString("\n"))
      return null
    }

    // Every required value still null here has passed through a JsonErrors call above, so the !!
    // assertions rely on that call having left the set non-empty and the throw having been taken.
    val value_ =
      TripDto(
        meta!!,
        summary!!,
        header!!,
        detail!!,
        companion!!,
        lastRefreshed ?: Instant.now()
      )
    if (tripPriceInfoDtoSet) value_.priceInfo = tripPriceInfoDto
    if (etagSet) value_.statusMessage = etag
    wasLastRequestHttpStatusCode304?.let { value_.expired = it }
    return value_
  }

  /**
   * All nine name and value pairs are always written, with no skipping of a null priceInfo or
   * statusMessage; a null TripDto itself is refused with a NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value_: TripDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)

    writer.name("summary")
    summaryAdapter.toJson(writer, value_.summary)

    writer.name("header")
    headerAdapter.toJson(writer, value_.header)

    writer.name("detail")
    detailAdapter.toJson(writer, value_.detail)

    writer.name("companion")
    companionAdapter.toJson(writer, value_.companion)

    writer.name("lastRefreshed")
    lastRefreshedAdapter.toJson(writer, value_.lastRefreshed)

    writer.name("tripPriceInfoDto")
    tripPriceInfoDtoAdapter.toJson(writer, value_.priceInfo)

    writer.name("etag")
    etagAdapter.toJson(writer, value_.statusMessage)

    writer.name("wasLastRequestHttpStatusCode304")
    statusAdapter.toJson(writer, value_.expired)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripDto)"
}
