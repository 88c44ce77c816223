/*
 * Converts ScheduledStopPointDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys and maps each one to an index through options. It decodes each
 * value with a nested adapter into a local temporary and gathers problems in an error set. Only
 * after endObject does it check the three required fields and either throw one JsonDataException
 * or build the DTO. toJson writes all nine properties under fixed keys in options order, and the
 * nested adapters are fetched from Moshi once in the constructor while all parsing state stays
 * local to each call.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// ===== Generated Code! Do not modify manually =====
class ScheduledStopPointDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduledStopPointDto>() {
    /**
     * A key's position here is the number selectName returns for it, so the when branches in
     * fromJson depend on this order and must be renumbered if keys are inserted or moved.
     */
    val options: JsonReader.Options = JsonReader.Options.of("displayName", "occupancyFirstClass", "occupancySecondClass", "arrivalTime", "departureTime", "quay", "rtStopInfo", "stopStatus", "accessibilityInfo")
    val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")
    /**
     * This one Occupancy adapter serves both occupancy keys, just as stopTimeAdapter serves both
     * arrivalTime and departureTime.
     */
    val occupancyAdapter: JsonAdapter<Occupancy> = moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirstClass")
    val stopTimeAdapter: JsonAdapter<StopTimeDto?> = moshi.adapter(StopTimeDto::class.java, emptySet(), "arrivalTime")
    val quayAdapter: JsonAdapter<QuayDto?> = moshi.adapter(QuayDto::class.java, emptySet(), "quay")
    val rtStopInfoAdapter: JsonAdapter<RtInfoDto?> = moshi.adapter(RtInfoDto::class.java, emptySet(), "rtStopInfo")
    val stopStatusAdapter: JsonAdapter<StopStatus?> = moshi.adapter(StopStatus::class.java, emptySet(), "stopStatus")
    val accessibilityInfoAdapter: JsonAdapter<AccessibilityInfoDto?> = moshi.adapter(AccessibilityInfoDto::class.java, emptySet(), "accessibilityInfo")

    override fun fromJson(reader: JsonReader): ScheduledStopPointDto? {
        reader.beginObject();
        // Replaced by the set each JsonErrors call returns; deferring the throw lets one exception
        // report several bad fields.
        var errors = emptySet<String>()
        var _tmpdisplayName: String? = null
        var _tmpoccupancyFirstClass: Occupancy? = null
        var _tmpoccupancySecondClass: Occupancy? = null
        var _tmparrivalTime: StopTimeDto? = null
        var _tmpdepartureTime: StopTimeDto? = null
        var _tmpquay: QuayDto? = null
        var _tmprtStopInfo: RtInfoDto? = null
        var _tmpstopStatus: StopStatus? = null
        var _tmpaccessibilityInfo: AccessibilityInfoDto? = null
        // flags mark fields already reported as unexpected null, so they are not also reported as missing
        var displayNameIsSet = false
        var occupancyFirstClassIsSet = false
        var occupancySecondClassIsSet = false

        // A repeated key is decoded again and overwrites its temporary, but a null in any
        // occurrence of a required key has already gone through unexpectedNull into errors.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val it = displayNameAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("displayName", "displayName", reader, errors)
                        displayNameIsSet = true
                    } else {
                        _tmpdisplayName = it
                    }

                }
                1 -> {
                    val it = occupancyAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("occupancyFirstClass", "occupancyFirstClass", reader, errors)
                        occupancyFirstClassIsSet = true
                    } else {
                        _tmpoccupancyFirstClass = it
                    }

                }
                2 -> {
                    val it = occupancyAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("occupancySecondClass", "occupancySecondClass", reader, errors)
                        occupancySecondClassIsSet = true
                    } else {
                        _tmpoccupancySecondClass = it
                    }

                }
                // The last six properties are optional: a JSON null or an absent key leaves the
                // temporary null, and it reaches the constructor as null.
                3 -> _tmparrivalTime = stopTimeAdapter.fromJson(reader)
                4 -> _tmpdepartureTime = stopTimeAdapter.fromJson(reader)
                5 -> _tmpquay = quayAdapter.fromJson(reader)
                6 -> _tmprtStopInfo = rtStopInfoAdapter.fromJson(reader)
                7 -> _tmpstopStatus = stopStatusAdapter.fromJson(reader)
                8 -> _tmpaccessibilityInfo = accessibilityInfoAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so name and value
                    // are both skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // A required field counts as missing only when it is still null and not flagged; e.g.
        // {"displayName": null} yields unexpectedNull for displayName and missingProperty for both
        // occupancy fields.
        if (!displayNameIsSet and (_tmpdisplayName == null)) {
            errors = JsonErrors.missingProperty("displayName", "displayName", reader, errors)
        }
        if (!occupancyFirstClassIsSet and (_tmpoccupancyFirstClass == null)) {
            errors = JsonErrors.missingProperty("occupancyFirstClass", "occupancyFirstClass", reader, errors)
        }
        if (!occupancySecondClassIsSet and (_tmpoccupancySecondClass == null)) {
            errors = JsonErrors.missingProperty("occupancySecondClass", "occupancySecondClass", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // The !! operators rely on the checks above having left an entry in errors for each
        // required temporary still null, since a non-empty set throws first.
        return ScheduledStopPointDto(_tmpdisplayName!!, _tmpoccupancyFirstClass!!, _tmpoccupancySecondClass!!, _tmparrivalTime, _tmpdepartureTime, _tmpquay, _tmprtStopInfo, _tmpstopStatus, _tmpaccessibilityInfo)
    }

    override fun toJson(writer: JsonWriter, value: ScheduledStopPointDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Null optional properties are still handed to their adapters; the writer's serializeNulls
        // setting decides whether such keys appear in the output.
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)

        writer.name("occupancyFirstClass")
        occupancyAdapter.toJson(writer, value.occupancyFirstClass)

        writer.name("occupancySecondClass")
        occupancyAdapter.toJson(writer, value.occupancySecondClass)

        writer.name("arrivalTime")
        stopTimeAdapter.toJson(writer, value.arrivalTime)

        writer.name("departureTime")
        stopTimeAdapter.toJson(writer, value.departureTime)

        writer.name("quay")
        quayAdapter.toJson(writer, value.quay)

        writer.name("rtStopInfo")
        rtStopInfoAdapter.toJson(writer, value.rtStopInfo)

        writer.name("stopStatus")
        stopStatusAdapter.toJson(writer, value.stopStatus)

        writer.name("accessibilityInfo")
        accessibilityInfoAdapter.toJson(writer, value.accessibilityInfo)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduledStopPointDto)"
    }

}
