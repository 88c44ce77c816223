/*
 * Converts between JSON objects and TicketOfferAnonymousTravelCardDto for Moshi. The constructor
 * gets one delegate adapter per property from the given Moshi instance. fromJson matches each key
 * against a prebuilt options list, and toJson writes both keys back in a fixed order.
 * travelCardType is required: a JSON null or an absent key each becomes an error message, and all
 * messages are thrown together as one JsonDataException once the object is closed. travelClass may
 * be null or missing.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.squareup.moshi.JsonDataException

class TicketOfferAnonymousTravelCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketOfferAnonymousTravelCardDto>() {
    /**
     * Each name's position is its branch number in fromJson: 0 is travelCardType and 1 is
     * travelClass.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("travelCardType", "travelClass")

    private val travelCardTypeAdapter: JsonAdapter<TravelCardType> =
        moshi.adapter(TravelCardType::class.java, emptySet(), "travelCardType")

    private val travelClassAdapter: JsonAdapter<TravelClass?> =
        moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

    override fun toString(): String = "GeneratedJsonAdapter(TicketOfferAnonymousTravelCardDto)"

    override fun fromJson(reader: JsonReader): TicketOfferAnonymousTravelCardDto {
        // All problems are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        // The value and its Failed flag together tell an explicit null apart from an absent key,
        // so each case gets exactly one error message.
        var travelCardType: TravelCardType? = null
        var travelCardTypeFailed = false
        var travelClass: TravelClass? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = travelCardTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("travelCardType", "travelCardType", reader).message
                        travelCardTypeFailed = true
                    } else {
                        travelCardType = value
                    }
                }

                1 -> {
                    travelClass = travelClassAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is skipped when an explicit null was already reported, so {"travelCardType":
        // null} yields one message, not two.
        if (travelCardType == null && !travelCardTypeFailed) {
            errors = errors + Util.missingProperty("travelCardType", "travelCardType", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion holds here, because every path that leaves travelCardType null
        // has added an error and thrown above.
        return TicketOfferAnonymousTravelCardDto(
            travelCardType = travelCardType!!,
            travelClass = travelClass,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TicketOfferAnonymousTravelCardDto?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("travelCardType")
        travelCardTypeAdapter.toJson(writer, value.travelCardType)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.endObject()
    }
}
