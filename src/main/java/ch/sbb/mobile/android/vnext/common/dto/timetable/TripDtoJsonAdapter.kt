package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.Instant

class TripDtoJsonAdapter(
  moshi: zz5
): ao4<TripDto>() {
  /**
   * The when branches in a() are matched by position in this list, so adding or reordering a name
   * means renumbering those branches to match.
   */
  val options: tl7 = tl7.A(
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

  val metaAdapter: ao4<TripMetaDto> = moshi.b(TripMetaDto::class.java, emptySet(), "meta")
  val summaryAdapter: ao4<TripSummaryDto> = moshi.b(TripSummaryDto::class.java, emptySet(), "summary")
  val headerAdapter: ao4<TripHeaderDto> = moshi.b(TripHeaderDto::class.java, emptySet(), "header")
  val detailAdapter: ao4<TripDetailListDto> = moshi.b(TripDetailListDto::class.java, emptySet(), "detail")
  val companionAdapter: ao4<TripDetailMapDto> = moshi.b(TripDetailMapDto::class.java, emptySet(), "companion")
  val lastRefreshedAdapter: ao4<Instant> = moshi.b(Instant::class.java, emptySet(), "lastRefreshed")
  val tripPriceInfoDtoAdapter: ao4<TripPriceInfoDto> = moshi.b(TripPriceInfoDto::class.java, emptySet(), "tripPriceInfoDto")
  val etagAdapter: ao4<String> = moshi.b(String::class.java, emptySet(), "etag")
  val statusAdapter: ao4<Boolean> = moshi.b(Boolean::class.java, emptySet(), "wasLastRequestHttpStatusCode304")

  override fun a(reader: fp4): TripDto? {
    var meta: TripMetaDto? = null
    var summary: TripSummaryDto? = null
    var header: TripHeaderDto? = null
    var detail: TripDetailListDto? = null
    var companion: TripDetailMapDto? = null
    var lastRefreshed: Instant? = null
    var tripPriceInfoDto: TripPriceInfoDto? = null
    var etag: String? = null
    var wasLastRequestHttpStatusCode304: Boolean? = null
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

    reader.d()
    while (reader.n()) {
      when (reader.Q(options)) {

        // A null value keeps whatever meta already held, so with a repeated "meta" key an earlier
        // value survives, but the name is still recorded and the parse returns null.
        0 -> meta = metaAdapter.a(reader) ?: run {
          missingProperties = zs5.D("meta", "meta", reader, missingProperties)
          metaWasNull = true
          meta
        }

        1 -> summary = summaryAdapter.a(reader) ?: run {
          missingProperties = zs5.D("summary", "summary", reader, missingProperties)
          summaryWasNull = true
          summary
        }

        2 -> header = headerAdapter.a(reader) ?: run {
          missingProperties = zs5.D("header", "header", reader, missingProperties)
          headerWasNull = true
          header
        }

        3 -> detail = detailAdapter.a(reader) ?: run {
          missingProperties = zs5.D("detail", "detail", reader, missingProperties)
          detailWasNull = true
          detail
        }

        4 -> companion = companionAdapter.a(reader) ?: run {
          // The first argument is "companion_" while the JSON name is "companion"; the end check
          // below uses the same pair.
          missingProperties = zs5.D("companion_", "companion", reader, missingProperties)
          companionWasNull = true
          companion
        }

        // An explicit null is recorded as a failure, but an absent key is never checked below and
        // falls back to Instant.now() when the object is built.
        5 -> lastRefreshed = lastRefreshedAdapter.a(reader) ?: run {
          missingProperties = zs5.D("lastRefreshed", "lastRefreshed", reader, missingProperties)
          lastRefreshed
        }

        6 -> {
          tripPriceInfoDto = tripPriceInfoDtoAdapter.a(reader)
          tripPriceInfoDtoSet = true
        }

        7 -> {
          etag = etagAdapter.a(reader)
          etagSet = true
        }

        // As with lastRefreshed, an explicit null is recorded but an absent key is not, and
        // expired then keeps the value TripDto gives it.
        8 -> wasLastRequestHttpStatusCode304 = statusAdapter.a(reader) ?: run {
          missingProperties = zs5.D("wasLastRequestHttpStatusCode304", "wasLastRequestHttpStatusCode304", reader, missingProperties)
          wasLastRequestHttpStatusCode304
        }

        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()

    //check missing validity
    if (!metaWasNull && meta == null) missingProperties = zs5.w("meta", "meta", reader, missingProperties)

    if (!summaryWasNull && summary == null) missingProperties = zs5.w("summary", "summary", reader, missingProperties)

    if (!headerWasNull && header == null) missingProperties = zs5.w("header", "header", reader, missingProperties)

    if (!detailWasNull && detail == null) missingProperties = zs5.w("detail", "detail", reader, missingProperties)

    if (!companionWasNull && companion == null) missingProperties = zs5.w("companion_", "companion", reader, missingProperties)

    // throw an exception if something is missing
    if (missingProperties.isNotEmpty()) {
      zn3.u(missingProperties.joinToString("\n"))
      return null
    }

    // Only these six values go through the constructor; the optional ones are set on the built
    // object afterwards.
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
    // The "etag" key is stored in statusMessage.
    if (etagSet) value_.statusMessage = etag
    wasLastRequestHttpStatusCode304?.let { value_.expired = it }
    return value_
  }

  /**
   * Every name is written, optional ones too, even when the value is null; etag is taken from
   * statusMessage.
   */
  override fun f(writer: wp4, value_: TripDto?) {
    if (value_ == null) {
      sca.b()
      return
    }

    writer.d()
    writer.g("meta")
    metaAdapter.f(writer, value_.meta)

    writer.g("summary")
    summaryAdapter.f(writer, value_.summary)

    writer.g("header")
    headerAdapter.f(writer, value_.header)

    writer.g("detail")
    detailAdapter.f(writer, value_.detail)

    writer.g("companion")
    companionAdapter.f(writer, value_.companion)

    writer.g("lastRefreshed")
    lastRefreshedAdapter.f(writer, value_.lastRefreshed)

    writer.g("tripPriceInfoDto")
    tripPriceInfoDtoAdapter.f(writer, value_.priceInfo)

    writer.g("etag")
    etagAdapter.f(writer, value_.statusMessage)

    writer.g("wasLastRequestHttpStatusCode304")
    statusAdapter.f(writer, value_.expired)

    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripDto)"
}
