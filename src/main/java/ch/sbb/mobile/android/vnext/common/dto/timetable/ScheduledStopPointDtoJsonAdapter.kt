package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NullValueChecks
import com.cyletec.Scheduler3

// ===== Generated Code! Do not modify manually =====
class ScheduledStopPointDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<ScheduledStopPointDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below must stay in the same order. A new field needs both an entry here and a branch.
     */
    val options: Scheduler3 = Scheduler3.of("displayName", "occupancyFirstClass", "occupancySecondClass", "arrivalTime", "departureTime", "quay", "rtStopInfo", "stopStatus", "accessibilityInfo")
    val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")
    /**
     * This one adapter serves both occupancyFirstClass and occupancySecondClass; the name argument
     * only labels the first.
     */
    val occupancyAdapter: JsonAdapter<Occupancy> = moshi.adapter(Occupancy::class.java, emptySet(), "occupancyFirstClass")
    /**
     * This one adapter serves both arrivalTime and departureTime.
     */
    val stopTimeAdapter: JsonAdapter<StopTimeDto?> = moshi.adapter(StopTimeDto::class.java, emptySet(), "arrivalTime")
    val quayAdapter: JsonAdapter<QuayDto?> = moshi.adapter(QuayDto::class.java, emptySet(), "quay")
    val rtStopInfoAdapter: JsonAdapter<RtInfoDto?> = moshi.adapter(RtInfoDto::class.java, emptySet(), "rtStopInfo")
    val stopStatusAdapter: JsonAdapter<StopStatus?> = moshi.adapter(StopStatus::class.java, emptySet(), "stopStatus")
    val accessibilityInfoAdapter: JsonAdapter<AccessibilityInfoDto?> = moshi.adapter(AccessibilityInfoDto::class.java, emptySet(), "accessibilityInfo")

    /**
     * Reads one stop point. displayName and both occupancies are required and non-null, while the
     * other six fields may be absent or null. Problems are collected before failing, so one
     * message can list every bad field.
     */
    override fun read(reader: JsonReader): ScheduledStopPointDto? {
        reader.beginObject();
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

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val it = displayNameAdapter.read(reader)
                    if (it == null) {
                        // The returned set replaces errors. The flag stops the check after the
                        // loop from reporting this field again as missing.
                        errors = BundleUtils.errorSetWithMessage("displayName", "displayName", reader, errors)
                        displayNameIsSet = true
                    } else {
                        _tmpdisplayName = it
                    }

                }
                1 -> {
                    val it = occupancyAdapter.read(reader)
                    if (it == null) {
                        errors = BundleUtils.errorSetWithMessage("occupancyFirstClass", "occupancyFirstClass", reader, errors)
                        occupancyFirstClassIsSet = true
                    } else {
                        _tmpoccupancyFirstClass = it
                    }

                }
                2 -> {
                    val it = occupancyAdapter.read(reader)
                    if (it == null) {
                        errors = BundleUtils.errorSetWithMessage("occupancySecondClass", "occupancySecondClass", reader, errors)
                        occupancySecondClassIsSet = true
                    } else {
                        _tmpoccupancySecondClass = it
                    }

                }
                // Optional fields take the adapter result as is, so an explicit null and an absent
                // key both leave the value null without an error.
                3 -> _tmparrivalTime = stopTimeAdapter.read(reader)
                4 -> _tmpdepartureTime = stopTimeAdapter.read(reader)
                5 -> _tmpquay = quayAdapter.read(reader)
                6 -> _tmprtStopInfo = rtStopInfoAdapter.read(reader)
                7 -> _tmpstopStatus = stopStatusAdapter.read(reader)
                8 -> _tmpaccessibilityInfo = accessibilityInfoAdapter.read(reader)
                -1 -> {
                    // Unrecognised keys are dropped together with their whole value, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // Only a required field that never appeared gets the missing-field error here; one that
        // was null already has its error.
        if (!displayNameIsSet and (_tmpdisplayName == null)) {
            errors = BundleUtils.errorSetFromMessage("displayName", "displayName", reader, errors)
        }
        if (!occupancyFirstClassIsSet and (_tmpoccupancyFirstClass == null)) {
            errors = BundleUtils.errorSetFromMessage("occupancyFirstClass", "occupancyFirstClass", reader, errors)
        }
        if (!occupancySecondClassIsSet and (_tmpoccupancySecondClass == null)) {
            errors = BundleUtils.errorSetFromMessage("occupancySecondClass", "occupancySecondClass", reader, errors)
        }
        // The errors are joined one per line. Null is returned only if ArgumentChecker.fail
        // returns normally.
        if (errors.isNotEmpty()) {
            ArgumentChecker.fail(errors.joinToString("\n"))
            return null
        }
        // This is reached only with an empty error set, so every required temp was assigned and
        // the !! cannot fail.
        return ScheduledStopPointDto(_tmpdisplayName!!, _tmpoccupancyFirstClass!!, _tmpoccupancySecondClass!!, _tmparrivalTime, _tmpdepartureTime, _tmpquay, _tmprtStopInfo, _tmpstopStatus, _tmpaccessibilityInfo)
    }

    /**
     * Writes all nine fields in a fixed order, including nullable ones that hold null.
     */
    override fun write(writer: JsonWriter, value: ScheduledStopPointDto?) {
        if (value == null) {
            // A null stop point is refused rather than written.
            NullValueChecks.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.write(writer, value.displayName)

        writer.name("occupancyFirstClass")
        occupancyAdapter.write(writer, value.occupancyFirstClass)

        writer.name("occupancySecondClass")
        occupancyAdapter.write(writer, value.occupancySecondClass)

        writer.name("arrivalTime")
        stopTimeAdapter.write(writer, value.arrivalTime)

        writer.name("departureTime")
        stopTimeAdapter.write(writer, value.departureTime)

        writer.name("quay")
        quayAdapter.write(writer, value.quay)

        writer.name("rtStopInfo")
        rtStopInfoAdapter.write(writer, value.rtStopInfo)

        writer.name("stopStatus")
        stopStatusAdapter.write(writer, value.stopStatus)

        writer.name("accessibilityInfo")
        accessibilityInfoAdapter.write(writer, value.accessibilityInfo)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduledStopPointDto)"
    }

}
