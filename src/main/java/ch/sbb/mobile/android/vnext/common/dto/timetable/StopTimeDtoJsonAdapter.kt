/*
 * Reads and writes StopTimeDto JSON objects with Moshi. fromJson matches keys against options,
 * decodes values into local temporaries and gathers problems in an error set. After endObject it
 * checks displayTime, timeAimed and timeExpected, then throws one JsonDataException or builds the
 * DTO. toJson writes the five properties in options order, and no parsing state lives on the
 * instance.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.time.LocalDateTime

// ===== Generated Code! Do not modify manually =====
class StopTimeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StopTimeDto>() {
    /**
     * selectName returns the index of a key in this list, which is what the when branches in
     * fromJson switch on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("displayTime", "timeAimed", "timeExpected", "displayTimePrefix", "delay")
    val displayTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayTime")
    /**
     * Shared by timeAimed and timeExpected; the JSON form of LocalDateTime is whatever the Moshi
     * instance's adapter for that type reads and writes.
     */
    val timeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "timeAimed")
    val displayTimePrefixAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayTimePrefix")
    val delayAdapter: JsonAdapter<DurationDto?> = moshi.adapter(DurationDto::class.java, emptySet(), "delay")

    override fun fromJson(reader: JsonReader): StopTimeDto? {
        reader.beginObject();
        var errors = emptySet<String>()
        var _tmpdisplayTime: String? = null
        var _tmptimeAimed: LocalDateTime? = null
        var _tmptimeExpected: LocalDateTime? = null
        var _tmpdisplayTimePrefix: String? = null
        var _tmpdelay: DurationDto? = null
        // flags mark fields already reported as unexpected null, so they are not also reported as missing
        var displayTimeIsSet = false
        var timeAimedIsSet = false
        var timeExpectedIsSet = false

        // Keys may come in any order; unknown ones reach the -1 branch and are skipped, and a
        // repeated key overwrites its earlier temporary.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val it = displayTimeAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("displayTime", "displayTime", reader, errors)
                        displayTimeIsSet = true
                    } else {
                        _tmpdisplayTime = it
                    }

                }
                1 -> {
                    val it = timeAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("timeAimed", "timeAimed", reader, errors)
                        timeAimedIsSet = true
                    } else {
                        _tmptimeAimed = it
                    }

                }
                2 -> {
                    val it = timeAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("timeExpected", "timeExpected", reader, errors)
                        timeExpectedIsSet = true
                    } else {
                        _tmptimeExpected = it
                    }

                }
                // displayTimePrefix and delay are optional, so a JSON null or an absent key simply
                // leaves them null.
                3 -> _tmpdisplayTimePrefix = displayTimePrefixAdapter.fromJson(reader)
                4 -> _tmpdelay = delayAdapter.fromJson(reader)
                -1 -> {
                    // selectName did not consume the unmatched name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // Example: {"displayTime":"12:04","timeAimed":null} records an unexpected null for
        // timeAimed, skips its missing check because of the flag, and reports timeExpected as
        // missing.
        if (!displayTimeIsSet and (_tmpdisplayTime == null)) {
            errors = JsonErrors.missingProperty("displayTime", "displayTime", reader, errors)
        }
        if (!timeAimedIsSet and (_tmptimeAimed == null)) {
            errors = JsonErrors.missingProperty("timeAimed", "timeAimed", reader, errors)
        }
        if (!timeExpectedIsSet and (_tmptimeExpected == null)) {
            errors = JsonErrors.missingProperty("timeExpected", "timeExpected", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // The !! operators rely on the empty error set, since every required temporary left null
        // was reported above.
        return StopTimeDto(_tmpdisplayTime!!, _tmptimeAimed!!, _tmptimeExpected!!, _tmpdisplayTimePrefix, _tmpdelay)
    }

    /**
     * Writes the fields in options order; a null prefix or delay still goes to its adapter, and
     * serializeNulls decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value: StopTimeDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("displayTime")
        displayTimeAdapter.toJson(writer, value.displayTime)

        writer.name("timeAimed")
        timeAdapter.toJson(writer, value.timeAimed)

        writer.name("timeExpected")
        timeAdapter.toJson(writer, value.timeExpected)

        writer.name("displayTimePrefix")
        displayTimePrefixAdapter.toJson(writer, value.displayTimePrefix)

        writer.name("delay")
        delayAdapter.toJson(writer, value.delay)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StopTimeDto)"
    }

}
