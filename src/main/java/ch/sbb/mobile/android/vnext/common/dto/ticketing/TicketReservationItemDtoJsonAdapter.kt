/*
 * Reads and writes TicketReservationItemDto as a JSON object in which all three properties are
 * required and non-null. fromJson matches keys to indexes in options and decodes each value
 * through its Moshi adapter. It records separately whether a key came as an explicit null or never
 * came at all, and both cases add a message to missingProperties. If any message exists once the
 * object is closed, a single JsonDataException is thrown; otherwise the DTO is built directly.
 * toJson writes the three keys in the order of options.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class TicketReservationItemDtoJsonAdapter(moshi: Moshi): JsonAdapter<TicketReservationItemDto>() {

    /**
     * The positions of these names give the indexes 0, 1 and 2 that the when in fromJson branches
     * on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("titleLine", "transportDesignation", "accommodations")

    val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

    val transportDesignationAdapter: JsonAdapter<TransportDesignationDto> = moshi.adapter(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

    /**
     * The list type is built as a parameterized MutableList of AccommodationItemDto and declared
     * non-null. A JSON null for accommodations is reported through unexpectedNull below.
     */
    val nullableListOfAccommodationItemDtoAdapter: JsonAdapter<List<AccommodationItemDto>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, AccommodationItemDto::class.java), emptySet(), "accommodations")

    override fun fromJson(reader: JsonReader): TicketReservationItemDto? {
        var titleLine: TicketTitleLineDto? = null
        var transportDesignation: TransportDesignationDto? = null
        var accommodations: List<AccommodationItemDto>? = null
        // The messages are joined into the final exception, one per line, after the whole object
        // has been read.
        var missingProperties: Set<String> = emptySet()
        // The three WasNull flags mark keys that were present with a JSON null, so the check after
        // the loop does not also call those keys missing.
        var titleLineWasNull = false
        var transportDesignationWasNull = false
        var accommodationsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // An unknown key is skipped together with its value, including any nested object or
            // array.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val value = titleLineAdapter.fromJson(reader)
                    // The adapter's declared type is non-null, yet fromJson can still return null
                    // for a JSON null, and this branch records that case instead of storing the
                    // value.
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("titleLine", "titleLine", reader, missingProperties)
                        titleLineWasNull = true
                    } else {
                        titleLine = value
                    }
                }
                1 -> {
                    val value = transportDesignationAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("transportDesignation", "transportDesignation", reader, missingProperties)
                        transportDesignationWasNull = true
                    } else {
                        transportDesignation = value
                    }
                }
                2 -> {
                    val value = nullableListOfAccommodationItemDtoAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("accommodations", "accommodations", reader, missingProperties)
                        accommodationsWasNull = true
                    } else {
                        accommodations = value
                    }
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, when every key has been seen: a null value with no
        // flag set means the key was absent.
        if (!titleLineWasNull && titleLine == null) {
            missingProperties = JsonErrors.missingProperty("titleLine", "titleLine", reader, missingProperties)
        }
        if (!transportDesignationWasNull && transportDesignation == null) {
            missingProperties = JsonErrors.missingProperty("transportDesignation", "transportDesignation", reader, missingProperties)
        }
        if (!accommodationsWasNull && accommodations == null) {
            missingProperties = JsonErrors.missingProperty("accommodations", "accommodations", reader, missingProperties)
        }
        // The !! assertions rely on every property left null having added an entry to
        // missingProperties in one of the two checks above.
        return if (missingProperties.isEmpty()) {
            TicketReservationItemDto(titleLine = titleLine!!, transportDesignation = transportDesignation!!, accommodations = accommodations!!)
        } else {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TicketReservationItemDto?) {
        // A null value is rejected before anything is written; callers wrap this adapter with
        // nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("titleLine")
        titleLineAdapter.toJson(writer, value.titleLine)
        writer.name("transportDesignation")
        transportDesignationAdapter.toJson(writer, value.transportDesignation)
        writer.name("accommodations")
        nullableListOfAccommodationItemDtoAdapter.toJson(writer, value.accommodations)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append(("GeneratedJsonAdapter(" + "TicketReservationItemDto" + ")"))
    }
}
