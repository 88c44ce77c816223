/*
 * Maps CommutingRouteTripsHeaderDto to and from a JSON object, where all six properties are
 * required. The constructor resolves four child adapters from moshi. The single String adapter
 * serves fromName, toName and occurrenceDate. fromJson pairs each value with a flag that marks a
 * present-but-null value, then checks after the loop for keys that never appeared. In this way,
 * every problem across all six fields ends up in one JsonDataException rather than only the first.
 * toJson writes the six keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.DayOfWeek

class CommutingRouteTripsHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommutingRouteTripsHeaderDto>() {
    /**
     * Index order here must match the when branches in fromJson (0 direction through 5
     * occurrenceDate); adding a property means a new name, a new branch and a new post-loop check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direction",
        "occurrenceDayOfWeek",
        "daysOfWeek",
        "fromName",
        "toName",
        "occurrenceDate"
    )
    private val commutingRouteDirectionAdapter: JsonAdapter<CommutingRouteDirection> =
        moshi.adapter(CommutingRouteDirection::class.java, emptySet(), "direction")
    /**
     * The text form of a day in JSON is whatever this moshi instance's DayOfWeek adapter reads and
     * writes; this class does not fix it.
     */
    private val dayOfWeekAdapter: JsonAdapter<DayOfWeek> =
        moshi.adapter(DayOfWeek::class.java, emptySet(), "occurrenceDayOfWeek")
    private val listOfDayOfWeekAdapter: JsonAdapter<List<DayOfWeek>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DayOfWeek::class.java), emptySet(), "daysOfWeek")
    /**
     * One String adapter serves fromName, toName and occurrenceDate; the field name passed here is
     * only its label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromName")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteTripsHeaderDto)"

    override fun fromJson(reader: JsonReader): CommutingRouteTripsHeaderDto? {
        reader.beginObject()
        var direction: CommutingRouteDirection? = null
        var directionSet = false
        var occurrenceDayOfWeek: DayOfWeek? = null
        var occurrenceDayOfWeekSet = false
        var daysOfWeek: List<DayOfWeek>? = null
        var daysOfWeekSet = false
        var fromName: String? = null
        var fromNameSet = false
        var toName: String? = null
        var toNameSet = false
        var occurrenceDate: String? = null
        var occurrenceDateSet = false
        // Error lines from both null values and absent keys accumulate here. A non-empty set after
        // the loop means no object is built.
        var missingProperties = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their entire value, so extra JSON fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    direction = commutingRouteDirectionAdapter.fromJson(reader)
                    if (direction == null) {
                        missingProperties = JsonErrors.unexpectedNull("direction", "direction", reader, missingProperties)
                        // The flag records that this error is already in the set, so the absence
                        // check below skips direction and does not report it twice.
                        directionSet = true
                    }
                }

                1 -> {
                    occurrenceDayOfWeek = dayOfWeekAdapter.fromJson(reader)
                    if (occurrenceDayOfWeek == null) {
                        missingProperties = JsonErrors.unexpectedNull("occurrenceDayOfWeek", "occurrenceDayOfWeek", reader, missingProperties)
                        occurrenceDayOfWeekSet = true
                    }
                }

                2 -> {
                    // An empty JSON array is accepted and yields an empty list; only null or an
                    // absent key is an error.
                    daysOfWeek = listOfDayOfWeekAdapter.fromJson(reader)
                    if (daysOfWeek == null) {
                        missingProperties = JsonErrors.unexpectedNull("daysOfWeek", "daysOfWeek", reader, missingProperties)
                        daysOfWeekSet = true
                    }
                }

                3 -> {
                    fromName = stringAdapter.fromJson(reader)
                    if (fromName == null) {
                        missingProperties = JsonErrors.unexpectedNull("fromName", "fromName", reader, missingProperties)
                        fromNameSet = true
                    }
                }

                4 -> {
                    toName = stringAdapter.fromJson(reader)
                    if (toName == null) {
                        missingProperties = JsonErrors.unexpectedNull("toName", "toName", reader, missingProperties)
                        toNameSet = true
                    }
                }

                5 -> {
                    occurrenceDate = stringAdapter.fromJson(reader)
                    if (occurrenceDate == null) {
                        missingProperties = JsonErrors.unexpectedNull("occurrenceDate", "occurrenceDate", reader, missingProperties)
                        occurrenceDateSet = true
                    }
                }
            }
        }
        // The end of the object must be consumed before the checks below, so that the reader has
        // finished this object.
        reader.endObject()
        // Each check runs only when its value was never assigned non-null and no null was seen.
        // For example, an object with only direction and fromName adds four missing-property lines
        // here.
        if (!directionSet && direction == null) {
            missingProperties = JsonErrors.missingProperty("direction", "direction", reader, missingProperties)
        }
        if (!occurrenceDayOfWeekSet && occurrenceDayOfWeek == null) {
            missingProperties = JsonErrors.missingProperty("occurrenceDayOfWeek", "occurrenceDayOfWeek", reader, missingProperties)
        }
        if (!daysOfWeekSet && daysOfWeek == null) {
            missingProperties = JsonErrors.missingProperty("daysOfWeek", "daysOfWeek", reader, missingProperties)
        }
        if (!fromNameSet && fromName == null) {
            missingProperties = JsonErrors.missingProperty("fromName", "fromName", reader, missingProperties)
        }
        if (!toNameSet && toName == null) {
            missingProperties = JsonErrors.missingProperty("toName", "toName", reader, missingProperties)
        }
        if (!occurrenceDateSet && occurrenceDate == null) {
            missingProperties = JsonErrors.missingProperty("occurrenceDate", "occurrenceDate", reader, missingProperties)
        }
        // Every !! below is covered by an empty set, because each of the six values was read as
        // non-null.
        return if (missingProperties.size == 0) {
            CommutingRouteTripsHeaderDto(
                direction = direction!!,
                occurrenceDayOfWeek = occurrenceDayOfWeek!!,
                daysOfWeek = daysOfWeek!!,
                fromName = fromName!!,
                toName = toName!!,
                occurrenceDate = occurrenceDate!!
            )
        } else {
            // All collected lines are joined by newlines, so one exception names every null or
            // absent field at once.
            throw JsonDataException(missingProperties.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRouteTripsHeaderDto?) {
        // A null value throws instead of writing anything; to write null, callers need the adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("direction")
        commutingRouteDirectionAdapter.toJson(writer, value_.direction)
        writer.name("occurrenceDayOfWeek")
        dayOfWeekAdapter.toJson(writer, value_.occurrenceDayOfWeek)
        writer.name("daysOfWeek")
        listOfDayOfWeekAdapter.toJson(writer, value_.daysOfWeek)
        writer.name("fromName")
        // The same shared String adapter writes the three string properties.
        stringAdapter.toJson(writer, value_.fromName)
        writer.name("toName")
        stringAdapter.toJson(writer, value_.toName)
        writer.name("occurrenceDate")
        stringAdapter.toJson(writer, value_.occurrenceDate)
        writer.endObject()
    }
}
