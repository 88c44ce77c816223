/*
 * Reads and writes TicketVariantDto as a JSON object through Moshi, delegating each property to a
 * member adapter built once in the constructor. fromJson walks the object's keys by their index in
 * options and stores each value in a local variable. It records problems in an error set and
 * tracks which defaulted properties were seen in the bit mask mask0. Only after endObject does it
 * report missing required keys, throw if any error was recorded, or else build the DTO, filling
 * unseen defaulted properties with empty lists or false. toJson writes all fourteen properties
 * back in the same fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Needs the Moshi instance only while constructing; the member adapters it yields are reused for
 * every read and write.
 */
class TicketVariantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketVariantDto>() {
    /**
     * selectName returns a key's index in this list, and for defaulted properties that index is
     * also the bit cleared in mask0 (titleLines at index 1 clears 0x2, isSaver at index 8 clears
     * 0x100). Reordering or inserting names shifts both the when branches and the mask bits.
     */
    private val options = JsonReader.Options.of(
        "matchingKey",
        "titleLines",
        "subtitleLines",
        "groupSubtitleLines",
        "price",
        "summary",
        "ticketDetails",
        "discounts",
        "isSaver",
        "reservationGroupId",
        "purchaseToken",
        "purchasable",
        "upsellHint",
        "allowRequestingValidFromNowTicket"
    )
    /**
     * A null returned by this adapter is reported through unexpectedNull rather than stored,
     * because matchingKey is required.
     */
    private val matchingKeyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "matchingKey")
    /**
     * One List<String> adapter serves titleLines, subtitleLines and groupSubtitleLines, since all
     * three share the same element type.
     */
    private val titleLinesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "titleLines"
        )
    private val priceAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter(PriceDto::class.java, emptySet(), "price")
    private val summaryAdapter: JsonAdapter<TicketSummaryDto?> =
        moshi.adapter(TicketSummaryDto::class.java, emptySet(), "summary")
    private val ticketDetailsAdapter: JsonAdapter<TicketDetailsDto?> =
        moshi.adapter(TicketDetailsDto::class.java, emptySet(), "ticketDetails")
    private val discountsAdapter: JsonAdapter<List<TicketDiscountDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketDiscountDto::class.java),
            emptySet(),
            "discounts"
        )
    /**
     * Shared by isSaver, purchasable and allowRequestingValidFromNowTicket.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSaver")
    /**
     * Also reused for purchaseToken, the other nullable String property.
     */
    private val reservationGroupIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reservationGroupId")
    private val upsellHintAdapter: JsonAdapter<InternationalTicketUpsellHintDto?> =
        moshi.adapter(InternationalTicketUpsellHintDto::class.java, emptySet(), "upsellHint")

    /**
     * Returns a TicketVariantDto or throws JsonDataException listing every recorded problem at
     * once; beginObject requires the reader to be at the start of an object.
     */
    override fun fromJson(reader: JsonReader): TicketVariantDto? {
        var matchingKey: String? = null
        var titleLines: List<String>? = null
        var subtitleLines: List<String>? = null
        var groupSubtitleLines: List<String>? = null
        var price: PriceDto? = null
        var summary: TicketSummaryDto? = null
        var ticketDetails: TicketDetailsDto? = null
        var discounts: List<TicketDiscountDto>? = null
        // Booleans start false and lists start null, but the mask, not these initial values,
        // decides whether a default is applied.
        var isSaver = false
        var reservationGroupId: String? = null
        var purchaseToken: String? = null
        var purchasable = false
        var upsellHint: InternationalTicketUpsellHintDto? = null
        var allowRequestingValidFromNowTicket = false
        // Each JsonErrors call returns the set to keep, so it is reassigned every time and several
        // problems can be gathered before one exception is thrown.
        var errors = emptySet<String>()
        // A bit stays set while the property with a default value has not been read.
        var mask0 = -1
        // These flags tell an explicit JSON null apart from an absent key for the four required
        // properties without defaults, so a null already reported as unexpectedNull is not
        // reported again as missingProperty after the loop.
        var matchingKeyNull = false
        var priceNull = false
        var summaryNull = false
        var ticketDetailsNull = false
        reader.beginObject()
        while (true) {
            val hasNext = reader.hasNext()
            if (!hasNext) {
                break
            }
            // -1 means the key is not in options; both its name and its value are skipped so the
            // reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = matchingKeyAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("matchingKey", "matchingKey", reader, errors)
                        // The previous value, if any, is kept; the recorded error makes the whole
                        // read fail after the loop.
                        matchingKeyNull = true
                    } else {
                        matchingKey = value
                    }
                }

                1 -> {
                    val value = titleLinesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("titleLines", "titleLines", reader, errors)
                    } else {
                        titleLines = value
                    }
                    // The bit is cleared even when the value was null, so that null ends up as an
                    // error instead of being replaced by the empty-list default.
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    val value = titleLinesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("subtitleLines", "subtitleLines", reader, errors)
                    } else {
                        subtitleLines = value
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    val value = titleLinesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("groupSubtitleLines", "groupSubtitleLines", reader, errors)
                    } else {
                        groupSubtitleLines = value
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    val value = priceAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("price", "price", reader, errors)
                        priceNull = true
                    } else {
                        price = value
                    }
                }

                5 -> {
                    val value = summaryAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("summary", "summary", reader, errors)
                        summaryNull = true
                    } else {
                        summary = value
                    }
                }

                6 -> {
                    val value = ticketDetailsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("ticketDetails", "ticketDetails", reader, errors)
                        ticketDetailsNull = true
                    } else {
                        ticketDetails = value
                    }
                }

                // discounts is nullable, so a JSON null and an absent key both leave it null
                // without any error.
                7 -> {
                    discounts =
                        discountsAdapter.fromJson(reader)
                }

                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("isSaver", "isSaver", reader, errors)
                    } else {
                        isSaver = value
                    }
                    // 0x100 is bit 8, matching isSaver's position in options.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    reservationGroupId =
                        reservationGroupIdAdapter.fromJson(reader)
                }

                10 -> {
                    // purchaseToken is read with the String adapter declared for
                    // reservationGroupId; both accept null without an error.
                    purchaseToken = reservationGroupIdAdapter.fromJson(reader)
                }

                11 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("purchasable", "purchasable", reader, errors)
                    } else {
                        purchasable = value
                    }
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    // upsellHint is nullable and has no null check or mask bit.
                    upsellHint =
                        upsellHintAdapter.fromJson(reader)
                }

                13 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull(
                            "allowRequestingValidFromNowTicket",
                            "allowRequestingValidFromNowTicket",
                            reader,
                            errors
                        )
                    } else {
                        allowRequestingValidFromNowTicket = value
                    }
                    // 0x2000 is bit 13, the last defaulted property.
                    mask0 = mask0 and 0x2000.inv()
                }

                else -> {}
            }
        }
        // The whole object is consumed before validation, so errors are raised only once the
        // reader has moved past it.
        reader.endObject()
        // A required key counts as missing only if it never appeared; one that appeared as null
        // already has its unexpectedNull error.
        if (!matchingKeyNull && matchingKey == null) {
            errors = JsonErrors.missingProperty("matchingKey", "matchingKey", reader, errors)
        }
        if (!priceNull && price == null) {
            errors = JsonErrors.missingProperty("price", "price", reader, errors)
        }
        if (!summaryNull && summary == null) {
            errors = JsonErrors.missingProperty("summary", "summary", reader, errors)
        }
        if (!ticketDetailsNull && ticketDetails == null) {
            errors = JsonErrors.missingProperty("ticketDetails", "ticketDetails", reader, errors)
        }
        // Reaching this point means every required property passed the checks above, and a
        // defaulted list is dereferenced only when its bit shows it was read without error, so
        // each !! below finds a value.
        if (errors.isEmpty()) {
            // -10511 is -1 with bits 0x2, 0x4, 0x8, 0x100, 0x800 and 0x2000 cleared
            // (2+4+8+256+2048+8192 = 10510), meaning every defaulted property was present, so the
            // read values pass straight through.
            if (mask0 == -10511) {
                return TicketVariantDto(
                    matchingKey!!,
                    titleLines!!,
                    subtitleLines!!,
                    groupSubtitleLines!!,
                    price!!,
                    summary!!,
                    ticketDetails!!,
                    discounts,
                    isSaver,
                    reservationGroupId,
                    purchaseToken,
                    purchasable,
                    upsellHint,
                    allowRequestingValidFromNowTicket
                )
            }
            // At least one defaulted property was absent, and each one whose bit is still set gets
            // its default. Example: if only isSaver among them was present, mask0 = -1 and not
            // 0x100 = -257, so the three line lists become emptyList(), purchasable and
            // allowRequestingValidFromNowTicket become false, and isSaver keeps its read value.
            return TicketVariantDto(
                matchingKey!!,
                if ((mask0 and 0x2) != 0) emptyList() else titleLines!!,
                if ((mask0 and 0x4) != 0) emptyList() else subtitleLines!!,
                if ((mask0 and 0x8) != 0) emptyList() else groupSubtitleLines!!,
                price!!,
                summary!!,
                ticketDetails!!,
                discounts,
                if ((mask0 and 0x100) != 0) false else isSaver,
                reservationGroupId,
                purchaseToken,
                if ((mask0 and 0x800) != 0) false else purchasable,
                upsellHint,
                if ((mask0 and 0x2000) != 0) false else allowRequestingValidFromNowTicket
            )
        }
        // All collected messages go into one exception, one per line.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TicketVariantDto?) {
        // A null top-level value is rejected; callers writing nullable values need the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every property is written in the order of options, nullable ones included; null values
        // are handed to the member adapters as they are.
        writer.beginObject()
        writer.name("matchingKey")
        matchingKeyAdapter.toJson(writer, value_.matchingKey)
        writer.name("titleLines")
        titleLinesAdapter.toJson(writer, value_.titleLines)
        writer.name("subtitleLines")
        titleLinesAdapter.toJson(writer, value_.subtitleLines)
        writer.name("groupSubtitleLines")
        titleLinesAdapter.toJson(writer, value_.groupSubtitleLines)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)
        writer.name("ticketDetails")
        ticketDetailsAdapter.toJson(writer, value_.ticketDetails)
        writer.name("discounts")
        discountsAdapter.toJson(writer, value_.discounts)
        writer.name("isSaver")
        booleanAdapter.toJson(writer, value_.isSaver)
        writer.name("reservationGroupId")
        reservationGroupIdAdapter.toJson(writer, value_.reservationGroupId)
        writer.name("purchaseToken")
        reservationGroupIdAdapter.toJson(writer, value_.purchaseToken)
        writer.name("purchasable")
        booleanAdapter.toJson(writer, value_.purchasable)
        writer.name("upsellHint")
        upsellHintAdapter.toJson(writer, value_.upsellHint)
        writer.name("allowRequestingValidFromNowTicket")
        booleanAdapter.toJson(writer, value_.allowRequestingValidFromNowTicket)
        writer.endObject()
    }

    /**
     * Labels the adapter with its target type for debugging output.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(" + "TicketVariantDto" + ')'
}
