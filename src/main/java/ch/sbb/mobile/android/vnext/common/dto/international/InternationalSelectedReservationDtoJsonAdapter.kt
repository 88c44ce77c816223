/*
 * Maps the selected reservation DTO to and from JSON with Moshi, and all five fields are required:
 * a token string, area, seat and berth preference enums, and a list of place selections. fromJson
 * makes one pass over the object, sends each known name to the adapter for that field's type and
 * collects null errors. After endObject it adds missing-property errors for fields that never
 * appeared. The DTO is built only when no error was collected; otherwise every message is thrown
 * together. toJson writes the five fields in the same fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalSelectedReservationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalSelectedReservationDto>() {
    /**
     * Index order here drives the when branches: 0 token, 1 area, 2 seat, 3 berth, 4 places.
     * Inserting a name shifts every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "reservationItemToken",
        "areaPreference",
        "seatPreference",
        "berthPreference",
        "places"
    )

    /**
     * Used only for reservationItemToken, which is the field name passed here.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "reservationItemToken"
    )

    val areaTypeAdapter: JsonAdapter<AreaType> = moshi.adapter(
        AreaType::class.java, emptySet(),
        "areaPreference"
    )

    val seatTypeAdapter: JsonAdapter<SeatType> = moshi.adapter(
        SeatType::class.java, emptySet(),
        "seatPreference"
    )

    val berthTypeAdapter: JsonAdapter<BerthType> = moshi.adapter(
        BerthType::class.java,
        emptySet(),
            "berthPreference"
    )

    /**
     * MutableList::class.java is java.util.List, so this resolves an adapter for
     * List<PlaceSelectionDto> that parses each element with the PlaceSelectionDto adapter. An
     * empty array is a valid value and passes validation.
     */
    val placesAdapter: JsonAdapter<List<PlaceSelectionDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            PlaceSelectionDto::class.java
        ),
        emptySet(),
            "places"
    )

    override fun fromJson(reader: JsonReader): InternationalSelectedReservationDto? {
        reader.beginObject()

        // Errors are gathered across all fields so that one failing response reports every problem
        // at once. For example, a null token and a missing places key give two lines in the
        // exception.
        var __errors: Set<String> = emptySet()

        var reservationItemToken: String? = null
        var areaPreference: AreaType? = null
        var seatPreference: SeatType? = null
        var berthPreference: BerthType? = null
        var places: List<PlaceSelectionDto>? = null


        // These flags mark fields that arrived as an explicit null and have already produced an
        // unexpectedNull error. They stop the later missing-property checks from adding a second
        // message for the same field.
        var seenReservationItemToken = false
        var seenAreaPreference = false
        var seenSeatPreference = false
        var seenBerthPreference = false
        var seenPlaces = false

        while (reader.hasNext()) {
            // Each branch reads exactly one value, so the reader sits on the next name when
            // hasNext runs again.
            when (reader.selectName(this.options)) {
                0 -> {
                    val reservationItemTokenFromJson = this.stringAdapter.fromJson(reader)
                    if (reservationItemTokenFromJson == null) {
                        __errors = JsonErrors.unexpectedNull(
                                "reservationItemToken",
                                "reservationItemToken",
                                reader,
                                __errors
                        )
                        seenReservationItemToken = true
                    } else {
                        reservationItemToken = reservationItemTokenFromJson
                    }

                }

                1 -> {
                    val areaPreferenceFromJson = this.areaTypeAdapter.fromJson(reader)
                    // If the area adapter yields null, the error is recorded and reading goes on
                    // instead of stopping, so the later fields are still checked.
                    if (areaPreferenceFromJson == null) {
                        __errors = JsonErrors.unexpectedNull(
                                "areaPreference",
                                "areaPreference",
                                reader,
                                __errors
                        )
                        seenAreaPreference = true
                    } else {
                        areaPreference = areaPreferenceFromJson
                    }

                }

                2 -> {
                    val seatPreferenceFromJson = this.seatTypeAdapter.fromJson(reader)
                    if (seatPreferenceFromJson == null) {
                        __errors = JsonErrors.unexpectedNull(
                                "seatPreference",
                                "seatPreference",
                                reader,
                                __errors
                        )
                        seenSeatPreference = true
                    } else {
                        seatPreference = seatPreferenceFromJson
                    }

                }

                3 -> {
                    val berthPreferenceFromJson = this.berthTypeAdapter.fromJson(reader)
                    if (berthPreferenceFromJson == null) {
                        __errors = JsonErrors.unexpectedNull(
                                "berthPreference",
                                "berthPreference",
                                reader,
                                __errors
                        )
                        seenBerthPreference = true
                    } else {
                        berthPreference = berthPreferenceFromJson
                    }

                }

                4 -> {
                    // A null list is rejected here, while an empty list is accepted.
                    val placesFromJson = this.placesAdapter.fromJson(reader)
                    if (placesFromJson == null) {
                        __errors = JsonErrors.unexpectedNull(
                                "places",
                                "places",
                                reader,
                                __errors
                        )
                        seenPlaces = true
                    } else {
                        places = placesFromJson
                    }

                }

                -1 -> {
                    // Unknown names are skipped name first and then value, because selectName
                    // leaves an unmatched name unconsumed. Extra fields in the input are therefore
                    // ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The missing checks run only after the object is closed, since a field may appear
        // anywhere inside it.
        reader.endObject()

        // True only when the key was absent entirely: neither a value nor an explicit null was
        // seen.
        if (!seenReservationItemToken && reservationItemToken == null) {
            __errors = JsonErrors.missingProperty(
                    "reservationItemToken",
                    "reservationItemToken",
                    reader,
                    __errors
            )
        }
        if (!seenAreaPreference && areaPreference == null) {
            __errors =
                    JsonErrors.missingProperty("areaPreference", "areaPreference", reader, __errors)
        }
        if (!seenSeatPreference && seatPreference == null) {
            __errors =
                    JsonErrors.missingProperty("seatPreference", "seatPreference", reader, __errors)
        }
        if (!seenBerthPreference && berthPreference == null) {
            __errors = JsonErrors.missingProperty(
                    "berthPreference",
                    "berthPreference",
                    reader,
                    __errors
            )
        }
        if (!seenPlaces && places == null) {
            __errors = JsonErrors.missingProperty("places", "places", reader, __errors)
        }

        // Validate mandatory fields

        if (__errors.isEmpty()) {
            // Compose the object
            return InternationalSelectedReservationDto(
                reservationItemToken!!, areaPreference!!, seatPreference!!, berthPreference!!, places!!
            )
        }

        // All collected messages are joined with newlines into a single exception, so callers
        // never receive a partly filled DTO.
        throw JsonDataException(__errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InternationalSelectedReservationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Writes all five names in declaration order; the enum and list adapters decide how each
        // value is encoded.
        writer.beginObject()
        writer.name("reservationItemToken")
        this.stringAdapter.toJson(writer, value.reservationItemToken)
        writer.name("areaPreference")
        this.areaTypeAdapter.toJson(writer, value.areaPreference)
        writer.name("seatPreference")
        this.seatTypeAdapter.toJson(writer, value.seatPreference)
        writer.name("berthPreference")
        this.berthTypeAdapter.toJson(writer, value.berthPreference)
        writer.name("places")
        this.placesAdapter.toJson(writer, value.places)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalSelectedReservationDto)"
    }
}
