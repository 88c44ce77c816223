/*
 * Moshi adapter that converts JourneyBasedOfferRefreshDto to and from a JSON object with five
 * keys: four are required and promoCode is optional. fromJson walks the object once, matches each
 * key against the precomputed options table and hands the value to a per-property adapter taken
 * from the Moshi instance at construction. Problems are collected rather than thrown at once, so a
 * single JsonDataException lists every null or missing required key. toJson writes all five keys
 * in a fixed order through the same delegate adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JourneyBasedOfferRefreshDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JourneyBasedOfferRefreshDto>() {
    /**
     * Key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match on; reordering one without the other sends values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("offer", "trip", "travelers", "travelClass", "promoCode")
    private val offerAdapter: JsonAdapter<ProductOfferDto> =
        moshi.adapter(ProductOfferDto::class.java, emptySet(), "offer")
    private val tripAdapter: JsonAdapter<ConnectionReferenceDto> =
        moshi.adapter(ConnectionReferenceDto::class.java, emptySet(), "trip")
    private val travelersAdapter: JsonAdapter<TravelersDto> =
        moshi.adapter(TravelersDto::class.java, emptySet(), "travelers")
    private val travelClassAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "travelClass")
    /**
     * Unlike the four adapters above, this one is typed String?, so a JSON null for promoCode is
     * accepted rather than reported.
     */
    private val promoCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promoCode")

    override fun toString(): String = "GeneratedJsonAdapter(JourneyBasedOfferRefreshDto)"

    override fun fromJson(reader: JsonReader): JourneyBasedOfferRefreshDto {
        var offer: ProductOfferDto? = null
        var trip: ConnectionReferenceDto? = null
        var travelers: TravelersDto? = null
        var travelClass: String? = null
        var promoCode: String? = null
        var errors = emptySet<String>()
        // Each Set flag records that its key appeared, even with a null value, so the
        // missing-property checks below do not report a key already reported as an unexpected
        // null.
        var offerSet = false
        var tripSet = false
        var travelersSet = false
        var travelClassSet = false
        var promoCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null leaves offer null and adds an unexpected-null message; parsing
                    // continues so that later keys are still checked.
                    offer = offerAdapter.fromJson(reader) ?: run {
                        errors += Util.unexpectedNull("offer", "offer", reader).message!!
                        null
                    }
                    offerSet = true
                }

                1 -> {
                    trip = tripAdapter.fromJson(reader) ?: run {
                        errors += Util.unexpectedNull("trip", "trip", reader).message!!
                        null
                    }
                    tripSet = true
                }

                2 -> {
                    travelers = travelersAdapter.fromJson(reader) ?: run {
                        errors += Util.unexpectedNull("travelers", "travelers", reader).message!!
                        null
                    }
                    travelersSet = true
                }

                3 -> {
                    travelClass = travelClassAdapter.fromJson(reader) ?: run {
                        errors += Util.unexpectedNull("travelClass", "travelClass", reader).message!!
                        null
                    }
                    travelClassSet = true
                }

                4 -> {
                    promoCode = promoCodeAdapter.fromJson(reader)
                    promoCodeSet = true
                }

                -1 -> {
                    // selectName returns -1 for names not in options; the unknown name and its
                    // whole value, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body without offer leaves offer null and offerSet false, which adds a
        // missing-property message; a body with offer: null sets offerSet, so only the earlier
        // unexpected-null message remains.
        if (!offerSet && offer == null) {
            errors += Util.missingProperty("offer", "offer", reader).message!!
        }
        if (trip == null && !tripSet) {
            errors += Util.missingProperty("trip", "trip", reader).message!!
        }
        if (travelers == null && !travelersSet) {
            errors += Util.missingProperty("travelers", "travelers", reader).message!!
        }
        if (travelClass == null && !travelClassSet) {
            errors += Util.missingProperty("travelClass", "travelClass", reader).message!!
        }
        // Messages are kept in a set and joined with newlines, so a body missing both trip and
        // travelers yields one exception that names both.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An absent promoCode keeps the declared default of the DTO
        return if (promoCodeSet) {
            // Passing promoCode explicitly means a JSON null replaces the constructor default with
            // null; the !! assertions hold because any null required value already added an error
            // above.
            JourneyBasedOfferRefreshDto(
                offer = offer!!,
                trip = trip!!,
                travelers = travelers!!,
                travelClass = travelClass!!,
                promoCode = promoCode,
            )
        } else {
            JourneyBasedOfferRefreshDto(
                offer = offer!!,
                trip = trip!!,
                travelers = travelers!!,
                travelClass = travelClass!!,
            )
        }
    }

    /**
     * Every key is written even when promoCode is null; whether that null reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: JourneyBasedOfferRefreshDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.name("trip")
        tripAdapter.toJson(writer, value.trip)
        writer.name("travelers")
        travelersAdapter.toJson(writer, value.travelers)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, value.promoCode)
        writer.endObject()
    }
}
