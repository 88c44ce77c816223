/*
 * Maps the JSON form of a parking facility to ParkingFacilityDto and back, using one Moshi adapter
 * per property type. The adapters are created once in the constructor and reused on every call.
 * fromJson takes the object's keys in whatever order they come, stores each known value in a local
 * and skips unknown keys; only after endObject does it check which required properties never
 * appeared. Errors for null and missing values are threaded through one set, so a single
 * JsonDataException reports them together rather than stopping at the first. toJson writes all
 * thirteen names in the declared order.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

class ParkingFacilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingFacilityDto>() {
    /**
     * selectName returns a key's position in this list, so the numbers in fromJson's when branches
     * depend on this exact order: inserting a name shifts every later branch. Keys not in the list
     * give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parkingFacilityId", "minimumDuration", "maximumDuration", "currency",
        "maximumDayPrice", "selectableIncrement", "viableIncrement", "priceSegments",
        "maximumStartDate", "poiId", "maximumStartDateStatusMessage",
        "minimumDurationStatusMessage", "fixedDurationStatusMessage"
    )

    /**
     * Shared by all six non-null String properties in both directions; the name passed here is
     * just the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "parkingFacilityId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maximumDayPrice")

    /**
     * Types.newParameterizedType builds the List<ParkingFacilityPriceSegmentDto> type, so Moshi
     * supplies a list adapter that decodes each element with the segment type's adapter.
     */
    private val priceSegmentsAdapter: JsonAdapter<List<ParkingFacilityPriceSegmentDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParkingFacilityPriceSegmentDto::class.java
            ), emptySet(), "priceSegments"
        )

    private val maximumStartDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "maximumStartDate")

    /**
     * Same String lookup as stringAdapter, but typed nullable, because poiId is the only String
     * property that may be null or absent.
     */
    private val poiIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "poiId")

    private val maximumStartDateStatusMessageAdapter: JsonAdapter<StatusMessageDto> =
        moshi.adapter(
            StatusMessageDto::class.java,
            emptySet(),
            "maximumStartDateStatusMessage"
        )

    /**
     * Also used for fixedDurationStatusMessage, which has the same nullable StatusMessageDto type.
     * The non-null maximumStartDateStatusMessage has its own adapter field.
     */
    private val minimumDurationStatusMessageAdapter: JsonAdapter<StatusMessageDto?> =
        moshi.adapter(
            StatusMessageDto::class.java,
            emptySet(),
            "minimumDurationStatusMessage"
        )

    /**
     * Expects the reader to be at the start of an object, since beginObject throws otherwise. It
     * never returns null: it either builds the DTO or throws.
     */
    override fun fromJson(reader: JsonReader): ParkingFacilityDto? {
        reader.beginObject()
        var argumentError: Set<String> = emptySet()
        var parkingFacilityId: String? = null
        // Each ...Set flag turns true only when the JSON held an explicit null for that required
        // property, which means an unexpected-null error was already recorded. The checks after
        // endObject then skip the missing-property call for it. Nullable properties need no flag.
        var parkingFacilityIdSet = false
        var minimumDuration: String? = null
        var minimumDurationSet = false
        var maximumDuration: String? = null
        var maximumDurationSet = false
        var currency: String? = null
        var currencySet = false
        var maximumDayPrice: Int? = null
        var maximumDayPriceSet = false
        var selectableIncrement: String? = null
        var selectableIncrementSet = false
        var viableIncrement: String? = null
        var viableIncrementSet = false
        var priceSegments: List<ParkingFacilityPriceSegmentDto>? = null
        var priceSegmentsSet = false
        var maximumStartDate: LocalDate? = null
        var maximumStartDateSet = false
        var poiId: String? = null
        var maximumStartDateStatusMessage: StatusMessageDto? = null
        var maximumStartDateStatusMessageSet = false
        var minimumDurationStatusMessage: StatusMessageDto? = null
        var fixedDurationStatusMessage: StatusMessageDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"parkingFacilityId": null}, the value is null, so the unexpected-null error
                // is recorded and the flag is set. If the same key comes again as "P1", that value
                // is stored, but nothing removes the earlier error, so fromJson still throws. A
                // repeated non-null key simply overwrites the earlier value.
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("parkingFacilityId", "parkingFacilityId", reader, argumentError)
                        parkingFacilityIdSet = true
                    } else {
                        parkingFacilityId = value
                    }
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("minimumDuration", "minimumDuration", reader, argumentError)
                        minimumDurationSet = true
                    } else {
                        minimumDuration = value
                    }
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("maximumDuration", "maximumDuration", reader, argumentError)
                        maximumDurationSet = true
                    } else {
                        maximumDuration = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("currency", "currency", reader, argumentError)
                        currencySet = true
                    } else {
                        currency = value
                    }
                }

                // The local starts as null, so a missing maximumDayPrice is reported as an error
                // rather than defaulting to 0.
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("maximumDayPrice", "maximumDayPrice", reader, argumentError)
                        maximumDayPriceSet = true
                    } else {
                        maximumDayPrice = value
                    }
                }

                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("selectableIncrement", "selectableIncrement", reader, argumentError)
                        selectableIncrementSet = true
                    } else {
                        selectableIncrement = value
                    }
                }

                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("viableIncrement", "viableIncrement", reader, argumentError)
                        viableIncrementSet = true
                    } else {
                        viableIncrement = value
                    }
                }

                7 -> {
                    val value = priceSegmentsAdapter.fromJson(reader)
                    if (value == null) {
                        argumentError = JsonErrors.unexpectedNull("priceSegments", "priceSegments", reader, argumentError)
                        priceSegmentsSet = true
                    } else {
                        priceSegments = value
                    }
                }

                8 -> {
                    val value2 = maximumStartDateAdapter.fromJson(reader)
                    if (value2 == null) {
                        argumentError = JsonErrors.unexpectedNull("maximumStartDate", "maximumStartDate", reader, argumentError)
                        maximumStartDateSet = true
                    } else {
                        maximumStartDate = value2
                    }
                }

                // poiId is optional: an absent key and an explicit null both leave it null and
                // record no error.
                9 -> poiId = poiIdAdapter.fromJson(reader)
                10 -> {
                    val value3 = maximumStartDateStatusMessageAdapter.fromJson(reader)
                    if (value3 == null) {
                        argumentError = JsonErrors.unexpectedNull("maximumStartDateStatusMessage", "maximumStartDateStatusMessage", reader, argumentError)
                        maximumStartDateStatusMessageSet = true
                    } else {
                        maximumStartDateStatusMessage = value3
                    }
                }

                // Both optional messages go through the same nullable adapter, and an absent or
                // null value leaves the local null without an error.
                11 -> minimumDurationStatusMessage = minimumDurationStatusMessageAdapter.fromJson(reader)
                12 -> fixedDurationStatusMessage = minimumDurationStatusMessageAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, and skipValue discards a
                    // nested object or array whole, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject because keys can come in any order. A property counts as
        // missing only if its local is still null and its flag is false, meaning its key never
        // appeared. For example, an otherwise complete object without currency triggers the
        // missing-property call only for currency.
        if (!parkingFacilityIdSet && parkingFacilityId == null) {
            argumentError = JsonErrors.missingProperty("parkingFacilityId", "parkingFacilityId", reader, argumentError)
        }
        if (!minimumDurationSet && minimumDuration == null) {
            argumentError = JsonErrors.missingProperty("minimumDuration", "minimumDuration", reader, argumentError)
        }
        if (!maximumDurationSet && maximumDuration == null) {
            argumentError = JsonErrors.missingProperty("maximumDuration", "maximumDuration", reader, argumentError)
        }
        if (!currencySet && currency == null) {
            argumentError = JsonErrors.missingProperty("currency", "currency", reader, argumentError)
        }
        if (!maximumDayPriceSet && maximumDayPrice == null) {
            argumentError = JsonErrors.missingProperty("maximumDayPrice", "maximumDayPrice", reader, argumentError)
        }
        if (!selectableIncrementSet && selectableIncrement == null) {
            argumentError = JsonErrors.missingProperty("selectableIncrement", "selectableIncrement", reader, argumentError)
        }
        if (!viableIncrementSet && viableIncrement == null) {
            argumentError = JsonErrors.missingProperty("viableIncrement", "viableIncrement", reader, argumentError)
        }
        if (!priceSegmentsSet && priceSegments == null) {
            argumentError = JsonErrors.missingProperty("priceSegments", "priceSegments", reader, argumentError)
        }
        if (!maximumStartDateSet && maximumStartDate == null) {
            argumentError = JsonErrors.missingProperty("maximumStartDate", "maximumStartDate", reader, argumentError)
        }
        if (!maximumStartDateStatusMessageSet && maximumStartDateStatusMessage == null) {
            argumentError = JsonErrors.missingProperty("maximumStartDateStatusMessage", "maximumStartDateStatusMessage", reader, argumentError)
        }
        // The DTO is built only when the error set is empty, and the nullable locals pass through
        // unchanged. Otherwise every recorded message is joined with newlines into one
        // JsonDataException.
        return if (argumentError.size == 0) ParkingFacilityDto(
            parkingFacilityId!!,
            minimumDuration!!,
            maximumDuration!!,
            currency!!,
            maximumDayPrice!!,
            selectableIncrement!!,
            viableIncrement!!,
            priceSegments!!,
            maximumStartDate!!,
            poiId,
            maximumStartDateStatusMessage!!,
            minimumDurationStatusMessage,
            fixedDurationStatusMessage
        ) else {
            throw JsonDataException(argumentError.joinToString("\n"))
            null
        }
    }

    /**
     * Requires a non-null value: a null DTO throws NullPointerException, so callers writing
     * nullable values must wrap this adapter with nullSafe(). Names are written in the same order
     * as the options list.
     */
    override fun toJson(writer: JsonWriter, value: ParkingFacilityDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("parkingFacilityId")
            stringAdapter.toJson(writer, value.parkingFacilityId)
            writer.name("minimumDuration")
            stringAdapter.toJson(writer, value.minimumDuration)
            writer.name("maximumDuration")
            stringAdapter.toJson(writer, value.maximumDuration)
            writer.name("currency")
            stringAdapter.toJson(writer, value.currency)
            writer.name("maximumDayPrice")
            intAdapter.toJson(writer, value.maximumDayPrice)
            writer.name("selectableIncrement")
            stringAdapter.toJson(writer, value.selectableIncrement)
            writer.name("viableIncrement")
            stringAdapter.toJson(writer, value.viableIncrement)
            writer.name("priceSegments")
            priceSegmentsAdapter.toJson(writer, value.priceSegments)
            writer.name("maximumStartDate")
            maximumStartDateAdapter.toJson(writer, value.maximumStartDate)
            writer.name("poiId")
            poiIdAdapter.toJson(writer, value.poiId)
            writer.name("maximumStartDateStatusMessage")
            maximumStartDateStatusMessageAdapter.toJson(writer, value.maximumStartDateStatusMessage)
            writer.name("minimumDurationStatusMessage")
            minimumDurationStatusMessageAdapter.toJson(writer, value.minimumDurationStatusMessage)
            writer.name("fixedDurationStatusMessage")
            // The fixed-duration message reuses the minimum-duration adapter, just as fromJson
            // does.
            minimumDurationStatusMessageAdapter.toJson(writer, value.fixedDurationStatusMessage)
            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * A label for debugging only; it plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ParkingFacilityDto)"
}
