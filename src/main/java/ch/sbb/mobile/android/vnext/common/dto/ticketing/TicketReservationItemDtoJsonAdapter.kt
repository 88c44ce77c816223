package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Options
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory
import java.io.IOException

/**
 * Reads and writes TicketReservationItemDto. All three fields are required. If any is absent or
 * explicitly null, read logs an error and returns null.
 */
class TicketReservationItemDtoJsonAdapter(moshi: JsonAdapter3): JsonAdapter<TicketReservationItemDto>() {

    /**
     * The order gives the indices matched in read: 0 is titleLine, 1 is transportDesignation, 2 is
     * accommodations.
     */
    val options: Options = Options.of("titleLine", "transportDesignation", "accommodations")

    val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

    val transportDesignationAdapter: JsonAdapter<TransportDesignationDto> = moshi.adapter(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

    val nullableListOfAccommodationItemDtoAdapter: JsonAdapter<List<AccommodationItemDto>> = moshi.adapter(TypeTokenFactory.parameterizedType(MutableList::class.java, AccommodationItemDto::class.java), emptySet(), "accommodations")

    override fun read(reader: JsonReader): TicketReservationItemDto? {
        var titleLine: TicketTitleLineDto? = null
        var transportDesignation: TransportDesignationDto? = null
        var accommodations: List<AccommodationItemDto>? = null
        var missingProperties: Set<String> = emptySet()
        // These flags mark fields that arrived as null. They keep those fields from also being
        // reported as missing after the loop, so each problem appears once.
        var titleLineWasNull = false
        var transportDesignationWasNull = false
        var accommodationsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Names not in options are skipped with their values, so extra JSON fields do not fail
            // parsing.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val value = titleLineAdapter.read(reader)
                    if (value == null) {
                        missingProperties = TextUtils2.addUnexpectedNull(propertyName = "titleLine", jsonName = "titleLine", reader = reader, missingProperties = missingProperties)
                        titleLineWasNull = true
                    } else {
                        titleLine = value
                    }
                }
                1 -> {
                    val value = transportDesignationAdapter.read(reader)
                    if (value == null) {
                        missingProperties = TextUtils2.addUnexpectedNull(propertyName = "transportDesignation", jsonName = "transportDesignation", reader = reader, missingProperties = missingProperties)
                        transportDesignationWasNull = true
                    } else {
                        transportDesignation = value
                    }
                }
                2 -> {
                    // An empty JSON array is accepted here. Only null or absence counts as an
                    // error.
                    val value = nullableListOfAccommodationItemDtoAdapter.read(reader)
                    if (value == null) {
                        missingProperties = TextUtils2.addUnexpectedNull(propertyName = "accommodations", jsonName = "accommodations", reader = reader, missingProperties = missingProperties)
                        accommodationsWasNull = true
                    } else {
                        accommodations = value
                    }
                }
            }
        }
        reader.endObject()
        // Only fields never seen at all reach this check. Explicit nulls were already recorded
        // inside the loop.
        if (!titleLineWasNull && titleLine == null) {
            missingProperties = TextUtils2.addMissingProperty(propertyName = "titleLine", jsonName = "titleLine", reader = reader, missingProperties = missingProperties)
        }
        if (!transportDesignationWasNull && transportDesignation == null) {
            missingProperties = TextUtils2.addMissingProperty(propertyName = "transportDesignation", jsonName = "transportDesignation", reader = reader, missingProperties = missingProperties)
        }
        if (!accommodationsWasNull && accommodations == null) {
            missingProperties = TextUtils2.addMissingProperty(propertyName = "accommodations", jsonName = "accommodations", reader = reader, missingProperties = missingProperties)
        }
        // Every error is collected before deciding, so one log entry lists all problems. The !!
        // assertions hold because an empty set means all three fields were assigned.
        return if (missingProperties.isEmpty()) {
            TicketReservationItemDto(titleLine = titleLine!!, transportDesignation = transportDesignation!!, accommodations = accommodations!!)
        } else {
            Logger4.error(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: TicketReservationItemDto?) {
        if (value == null) {
            ServiceCallDispatcher.rejectNull()
            return
        }
        writer.beginObject()
        writer.name("titleLine")
        titleLineAdapter.write(writer, value.titleLine)
        writer.name("transportDesignation")
        transportDesignationAdapter.write(writer, value.transportDesignation)
        writer.name("accommodations")
        nullableListOfAccommodationItemDtoAdapter.write(writer, value.accommodations)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append(("GeneratedJsonAdapter(" + "TicketReservationItemDto" + ")"))
    }
}
