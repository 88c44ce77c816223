/*
 * Reads and writes NativeTicketRepresentationDto with Moshi, one property at a time. The nested
 * adapters come from the given Moshi once, at construction, and fromJson and toJson share them.
 * fromJson matches each name against options and keeps each value in a local. For the five
 * required properties (productName, ticketHolder, price, infoLines, details), it records an
 * explicit null or an absence in an error set instead of failing at once. The DTO is built only
 * when that set is empty; otherwise every message goes into one JsonDataException, and toJson
 * writes the thirteen names in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.NativeTicketBadge

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NativeTicketRepresentationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NativeTicketRepresentationDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson are tied to this order. Inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productName",
        "ticketHolder",
        "price",
        "infoLines",
        "details",
        "travelClass",
        "badge",
        "subtitleLines",
        "ticketHolderDateOfBirth",
        "ticketHolderTravelCard",
        "qrCodeContent",
        "transportDesignations",
        "accommodations"
    )

    /**
     * Shared by productName and ticketHolder, the two required plain strings; fromJson checks for
     * a null result, this adapter does not.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productName"
    )

    /**
     * Each nested adapter is looked up from Moshi when this adapter is constructed, so a type
     * Moshi cannot handle fails at construction, not on the first parse.
     */
    private val priceAmountDtoAdapter: JsonAdapter<PriceDto.PriceAmountDto> =
        moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "price")

    /**
     * Used for infoLines, which fromJson treats as required, so a null result is reported as an
     * error. subtitleLines uses stringListAdapter, built the same way, and stays optional.
     */
    private val nullableStringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "infoLines"
    )

    private val ticketRepresentationDetailsDtoAdapter: JsonAdapter<NativeTicketRepresentationDetailsDto> =
        moshi.adapter(
            NativeTicketRepresentationDetailsDto::class.java,
            emptySet(),
            "details"
        )

    /**
     * Shared by the four optional strings travelClass, ticketHolderDateOfBirth,
     * ticketHolderTravelCard and qrCodeContent, whose nulls are kept as they come.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "travelClass"
    )

    private val ticketBadgeJsonAdapter: JsonAdapter<NativeTicketBadge> =
        moshi.adapter(NativeTicketBadge::class.java, emptySet(), "badge")

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "subtitleLines"
    )

    private val transportDesignationDtosAdapter: JsonAdapter<List<TransportDesignationDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TransportDesignationDto::class.java
            ),
            emptySet(),
            "transportDesignations"
        )

    private val accommodationItemDtoAdapter: JsonAdapter<List<AccommodationItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AccommodationItemDto::class.java),
            emptySet(),
            "accommodations"
        )

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): NativeTicketRepresentationDto? {
        reader.beginObject()

        // Collects a message for every broken required property so that one exception can list
        // them all. Each JsonErrors call returns the set to keep, which is stored back here.
        var errorStringSet: Set<String> = setOf()

        var productName: String? = null
        // Each hasXInErrorSet flag marks a required property already reported as an explicit null,
        // so the missing-property checks after the loop do not report it a second time.
        var hasProductNameInErrorSet = false

        var ticketHolder: String? = null
        var hasTicketHolderInErrorSet = false

        var price: PriceDto.PriceAmountDto? = null
        var hasPriceInErrorSet = false

        var infoLines: List<String>? = null
        var hasInfoLinesInErrorSet = false

        var details: NativeTicketRepresentationDetailsDto? = null
        var hasDetailsInErrorSet = false

        // The optional properties need no flag: being absent and being null both leave them null,
        // and they are passed on to the DTO as such.
        var travelClass: String? = null
        var badge: NativeTicketBadge? = null
        var subtitleLines: List<String>? = null
        var ticketHolderDateOfBirth: String? = null
        var ticketHolderTravelCard: String? = null
        var qrCodeContent: String? = null
        var transportDesignations: List<TransportDesignationDto>? = null
        var accommodations: List<AccommodationItemDto>? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, but an error
        // already recorded for that key stays in the set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productName = stringAdapter.fromJson(reader)
                    // A JSON null here is recorded rather than thrown, so parsing continues and
                    // problems with later properties are collected too.
                    if (productName == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "productName",
                            "productName",
                            reader,
                            errorStringSet
                        )
                        hasProductNameInErrorSet = true
                    }
                }
                1 -> {
                    ticketHolder = stringAdapter.fromJson(reader)
                    if (ticketHolder == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "ticketHolder",
                            "ticketHolder",
                            reader,
                            errorStringSet
                        )
                        hasTicketHolderInErrorSet = true
                    }
                }
                2 -> {
                    price = priceAmountDtoAdapter.fromJson(reader)
                    if (price == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "price",
                            "price",
                            reader,
                            errorStringSet
                        )
                        hasPriceInErrorSet = true
                    }
                }
                3 -> {
                    infoLines = nullableStringListAdapter.fromJson(reader)
                    if (infoLines == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "infoLines",
                            "infoLines",
                            reader,
                            errorStringSet
                        )
                        hasInfoLinesInErrorSet = true
                    }
                }
                4 -> {
                    details = ticketRepresentationDetailsDtoAdapter.fromJson(reader)
                    if (details == null) {
                        errorStringSet = JsonErrors.unexpectedNull(
                            "details",
                            "details",
                            reader,
                            errorStringSet
                        )
                        hasDetailsInErrorSet = true
                    }
                }
                5 -> {
                    travelClass = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    badge = ticketBadgeJsonAdapter.fromJson(reader)
                }
                7 -> {
                    subtitleLines = stringListAdapter.fromJson(reader)
                }
                8 -> {
                    ticketHolderDateOfBirth = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    ticketHolderTravelCard = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    qrCodeContent = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    transportDesignations = transportDesignationDtosAdapter.fromJson(reader)
                }
                12 -> {
                    accommodations = accommodationItemDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so skipName must come
                    // before skipValue; together they let unknown properties pass without breaking
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null with its flag unset never appeared in the object.
        // Example: for {"productName": null} alone, the loop added an unexpected-null entry for
        // productName, and these checks add missing-property entries for ticketHolder, price,
        // infoLines and details, giving five messages.
        if (!hasProductNameInErrorSet && productName == null) {
            errorStringSet = JsonErrors.missingProperty(
                "productName",
                "productName",
                reader,
                errorStringSet
            )
        }
        if (!hasTicketHolderInErrorSet && ticketHolder == null) {
            errorStringSet = JsonErrors.missingProperty(
                "ticketHolder",
                "ticketHolder",
                reader,
                errorStringSet
            )
        }
        if (!hasPriceInErrorSet && price == null) {
            errorStringSet = JsonErrors.missingProperty(
                "price",
                "price",
                reader,
                errorStringSet
            )
        }
        if (!hasInfoLinesInErrorSet && infoLines == null) {
            errorStringSet = JsonErrors.missingProperty(
                "infoLines",
                "infoLines",
                reader,
                errorStringSet
            )
        }
        if (!hasDetailsInErrorSet && details == null) {
            errorStringSet = JsonErrors.missingProperty(
                "details",
                "details",
                reader,
                errorStringSet
            )
        }

        // An empty set means all five required locals were read as non-null, which is what the !!
        // assertions below rely on.
        if (errorStringSet.isEmpty()) {
            return NativeTicketRepresentationDto(
                productName = productName!!,
                ticketHolder = ticketHolder!!,
                price = price!!,
                infoLines = infoLines!!,
                details = details!!,
                travelClass = travelClass,
                badge = badge,
                subtitleLines = subtitleLines,
                ticketHolderDateOfBirth = ticketHolderDateOfBirth,
                ticketHolderTravelCard = ticketHolderTravelCard,
                qrCodeContent = qrCodeContent,
                transportDesignations = transportDesignations,
                accommodations = accommodations
            )
        } else {
            // Joining with newlines puts every problem found in one parse into a single exception
            // message.
            throw JsonDataException(errorStringSet.joinToString(separator = "\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: NativeTicketRepresentationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Writes all thirteen names in the same order as options, using the same nested adapters
        // as fromJson. How a null optional value appears depends on its nested adapter and on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("ticketHolder")
        stringAdapter.toJson(writer, value.ticketHolder)
        writer.name("price")
        priceAmountDtoAdapter.toJson(writer, value.price)
        writer.name("infoLines")
        nullableStringListAdapter.toJson(writer, value.infoLines)
        writer.name("details")
        ticketRepresentationDetailsDtoAdapter.toJson(writer, value.details)
        writer.name("travelClass")
        nullableStringAdapter.toJson(writer, value.travelClass)
        writer.name("badge")
        ticketBadgeJsonAdapter.toJson(writer, value.badge)
        writer.name("subtitleLines")
        stringListAdapter.toJson(writer, value.subtitleLines)
        writer.name("ticketHolderDateOfBirth")
        nullableStringAdapter.toJson(writer, value.ticketHolderDateOfBirth)
        writer.name("ticketHolderTravelCard")
        nullableStringAdapter.toJson(writer, value.ticketHolderTravelCard)
        writer.name("qrCodeContent")
        nullableStringAdapter.toJson(writer, value.qrCodeContent)
        writer.name("transportDesignations")
        transportDesignationDtosAdapter.toJson(writer, value.transportDesignations)
        writer.name("accommodations")
        accommodationItemDtoAdapter.toJson(writer, value.accommodations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NativeTicketRepresentationDto)"
}
