/*
 * Converts CommutingRouteTripsHeaderDto to and from a JSON object whose six keys are all required.
 * Four delegate adapters are taken from Moshi at construction, and one String adapter is shared by
 * the three text fields. fromJson matches each key by index, records a null value or an absent key
 * as an error message, and throws all such messages at once after the object ends. toJson writes
 * the six keys in a fixed order through the same delegates.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.DayOfWeek
import kotlin.KotlinNullPointerException
import model.TripDirection

class CommutingRouteTripsHeaderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CommutingRouteTripsHeaderDto>() {

    /**
     * selectName returns the index of a name in this list, and the when branches 0 to 5 depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("direction", "occurrenceDayOfWeek", "daysOfWeek", "fromName", "toName", "occurrenceDate")

    private val directionAdapter: JsonAdapter<TripDirection> = moshi.adapter<TripDirection>(TripDirection::class.java, emptySet(), "direction")
    private val occurrenceDayOfWeekAdapter: JsonAdapter<DayOfWeek> = moshi.adapter<DayOfWeek>(DayOfWeek::class.java, emptySet(), "occurrenceDayOfWeek")
    /**
     * The List type is built with DayOfWeek as its element, so each element goes through Moshi's
     * enum handling for java.time.DayOfWeek.
     */
    private val daysOfWeekAdapter: JsonAdapter<List<DayOfWeek>> = moshi.adapter<List<DayOfWeek>>(Types.newParameterizedType(List::class.java, DayOfWeek::class.java), emptySet(), "daysOfWeek")
    /**
     * This single String adapter serves fromName, toName and occurrenceDate. The "fromName"
     * argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "fromName")

    override fun fromJson(reader: JsonReader): CommutingRouteTripsHeaderDto {
        var direction: TripDirection? = null
        var occurrenceDayOfWeek: DayOfWeek? = null
        var daysOfWeek: List<DayOfWeek>? = null
        var fromName: String? = null
        var toName: String? = null
        var occurrenceDate: String? = null
        // Each bad flag means its key was present with a null value. The flag keeps the
        // missing-property check for that key from firing as well, so each bad key yields exactly
        // one message.
        var badDirection = false
        var badOccurrenceDayOfWeek = false
        var badDaysOfWeek = false
        var badFromName = false
        var badToName = false
        var badOccurrenceDate = false
        // A set, so repeated identical messages collapse into one entry.
        var exceptions = emptySet<String?>()

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values. A key that appears twice
            // keeps its last non-null value, though a null at either occurrence still fails the
            // read.
            when (reader.selectName(options)) {
                0 -> {
                    val directionOrNull = directionAdapter.fromJson(reader)
                    if (directionOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("direction", "direction", reader).message
                        badDirection = true
                    } else {
                        direction = directionOrNull
                    }
                }
                1 -> {
                    val occurrenceDayOfWeekOrNull = occurrenceDayOfWeekAdapter.fromJson(reader)
                    if (occurrenceDayOfWeekOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("occurrenceDayOfWeek", "occurrenceDayOfWeek", reader).message
                        badOccurrenceDayOfWeek = true
                    } else {
                        occurrenceDayOfWeek = occurrenceDayOfWeekOrNull
                    }
                }
                2 -> {
                    // A delegate that rejects its input, such as an unrecognised weekday name,
                    // throws straight out of fromJson. That error is not added to the collected
                    // set.
                    val daysOfWeekOrNull = daysOfWeekAdapter.fromJson(reader)
                    if (daysOfWeekOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("daysOfWeek", "daysOfWeek", reader).message
                        badDaysOfWeek = true
                    } else {
                        daysOfWeek = daysOfWeekOrNull
                    }
                }
                3 -> {
                    val fromNameOrNull = stringAdapter.fromJson(reader)
                    if (fromNameOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("fromName", "fromName", reader).message
                        badFromName = true
                    } else {
                        fromName = fromNameOrNull
                    }
                }
                4 -> {
                    val toNameOrNull = stringAdapter.fromJson(reader)
                    if (toNameOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("toName", "toName", reader).message
                        badToName = true
                    } else {
                        toName = toNameOrNull
                    }
                }
                5 -> {
                    val occurrenceDateOrNull = stringAdapter.fromJson(reader)
                    if (occurrenceDateOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("occurrenceDate", "occurrenceDate", reader).message
                        badOccurrenceDate = true
                    } else {
                        occurrenceDate = occurrenceDateOrNull
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with a valid direction, "occurrenceDayOfWeek":"MONDAY" and
        // "fromName":null gives one unexpected-null message for fromName. It also gives
        // missing-property messages for daysOfWeek, toName and occurrenceDate, making four lines
        // in one exception.
        if (!badDirection && direction == null) exceptions = exceptions + Util.missingProperty("direction", "direction", reader).message
        if (!badOccurrenceDayOfWeek && occurrenceDayOfWeek == null) exceptions = exceptions + Util.missingProperty("occurrenceDayOfWeek", "occurrenceDayOfWeek", reader).message
        if (!badDaysOfWeek && daysOfWeek == null) exceptions = exceptions + Util.missingProperty("daysOfWeek", "daysOfWeek", reader).message
        if (!badFromName && fromName == null) exceptions = exceptions + Util.missingProperty("fromName", "fromName", reader).message
        if (!badToName && toName == null) exceptions = exceptions + Util.missingProperty("toName", "toName", reader).message
        if (!badOccurrenceDate && occurrenceDate == null) exceptions = exceptions + Util.missingProperty("occurrenceDate", "occurrenceDate", reader).message
        // Only the first failing read raises an exception with all problems listed. An empty set
        // means every required value was read as non-null.
        if (exceptions.isNotEmpty()) throw JsonDataException(exceptions.joinToString("\n"))
        // Each !! is safe because the empty set above proves all six values were set.
        return CommutingRouteTripsHeaderDto(direction!!, occurrenceDayOfWeek!!, daysOfWeek!!, fromName!!, toName!!, occurrenceDate!!)
    }

    override fun toJson(writer: JsonWriter, value: CommutingRouteTripsHeaderDto?) {
        // Writing a null DTO throws rather than emitting JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)
        writer.name("occurrenceDayOfWeek")
        occurrenceDayOfWeekAdapter.toJson(writer, value.occurrenceDayOfWeek)
        writer.name("daysOfWeek")
        // daysOfWeek is written as a JSON array, in the list's own order.
        daysOfWeekAdapter.toJson(writer, value.daysOfWeek)
        writer.name("fromName")
        stringAdapter.toJson(writer, value.fromName)
        writer.name("toName")
        stringAdapter.toJson(writer, value.toName)
        writer.name("occurrenceDate")
        stringAdapter.toJson(writer, value.occurrenceDate)
        writer.endObject()
    }

    /**
     * Capacity 52 covers the 50-character text
     * "GeneratedJsonAdapter(CommutingRouteTripsHeaderDto)".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter").append('(').append("CommutingRouteTripsHeaderDto").append(')')
    }
}
