package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.time.LocalDateTime

/**
 * Generated JSON adapter for [TripSummaryArrivalAnchorDto].
 */
public class TripSummaryArrivalAnchorDtoJsonAdapter(
    moshi: zz5
) : ao4<TripSummaryArrivalAnchorDto?>() {
    /**
     * Positions 0 to 10 here are the branch numbers in a(), so keep both in the same order.
     */
    public val options: tl7 = tl7.A("placeReference", "placeName",
            "placeCoordinates", "timeAimed", "timeExpected", "displayTimePrefix", "displayTime",
            "displayDate", "quay", "footpathDuration", "accessMode")

    /**
     * The non-null type is shared by the required strings, while the optional ones use
     * nullableStringAdapter, obtained the same way but declared String?.
     */
    public val stringAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
            "placeReference")

    public val coordinatesDtoAdapter: ao4<CoordinatesDto> =
            moshi.b(CoordinatesDto::class.java, emptySet(), "placeCoordinates")

    public val localDateTimeAdapter: ao4<LocalDateTime> =
            moshi.b(LocalDateTime::class.java, emptySet(), "timeAimed")

    public val nullableStringAdapter: ao4<String?> = moshi.b(String::class.java, emptySet(),
            "displayTimePrefix")

    public val nullableQuayDtoAdapter: ao4<QuayDto?> = moshi.b(QuayDto::class.java,
            emptySet(), "quay")

    public val accessModeAdapter: ao4<AccessMode> = moshi.b(AccessMode::class.java,
            emptySet(), "accessMode")

    /**
     * Returns null rather than a partial object when any required field is missing or null, or
     * when accessMode is an explicit null.
     */
    override fun a(reader: fp4): TripSummaryArrivalAnchorDto? {
        reader.d()
        var errors: Set<String> = emptySet()

        // Set when a required value was present but null, so it is not reported as missing too.
        var placeReferenceWasNull = false
        var placeNameWasNull = false
        var placeCoordinatesWasNull = false
        var timeAimedWasNull = false
        var timeExpectedWasNull = false
        var displayTimeWasNull = false
        var displayDateWasNull = false

        // These are held as nullable while reading so that absence can be told apart, and the
        // non-null types are restored when the DTO is built.
        var placeReference: String? = null
        var placeName: String? = null
        var placeCoordinates: CoordinatesDto? = null
        var timeAimed: LocalDateTime? = null
        var timeExpected: LocalDateTime? = null
        var displayTimePrefix: String? = null
        var displayTime: String? = null
        var displayDate: String? = null
        var quay: QuayDto? = null
        var footpathDuration: String? = null
        var accessMode: AccessMode? = null

        // A repeated key overwrites the earlier value, but a WasNull flag once set stays set, so a
        // null followed by a valid value still fails.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("placeReference", "placeReference", reader,
                                errors)
                        placeReferenceWasNull = true
                    } else {
                        placeReference = value
                    }
                }
                1 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("placeName", "placeName", reader, errors)
                        placeNameWasNull = true
                    } else {
                        placeName = value
                    }
                }
                2 -> {
                    val value = coordinatesDtoAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("placeCoordinates", "placeCoordinates", reader,
                                errors)
                        placeCoordinatesWasNull = true
                    } else {
                        placeCoordinates = value
                    }
                }
                3 -> {
                    val value = localDateTimeAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("timeAimed", "timeAimed", reader, errors)
                        timeAimedWasNull = true
                    } else {
                        timeAimed = value
                    }
                }
                4 -> {
                    val value = localDateTimeAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("timeExpected", "timeExpected", reader, errors)
                        timeExpectedWasNull = true
                    } else {
                        timeExpected = value
                    }
                }
                // This field is optional, so null and absence both leave displayTimePrefix null
                // and never add an error.
                5 -> displayTimePrefix = nullableStringAdapter.a(reader)
                6 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("displayTime", "displayTime", reader, errors)
                        displayTimeWasNull = true
                    } else {
                        displayTime = value
                    }
                }
                7 -> {
                    val value = stringAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("displayDate", "displayDate", reader, errors)
                        displayDateWasNull = true
                    } else {
                        displayDate = value
                    }
                }
                8 -> quay = nullableQuayDtoAdapter.a(reader)
                9 -> footpathDuration = nullableStringAdapter.a(reader)
                // accessMode has no WasNull flag and is not checked after the loop, so an explicit
                // null is an error while an absent key becomes AccessMode.WALK.
                10 -> {
                    val value = accessModeAdapter.a(reader)
                    if (value == null) {
                        errors = zs5.D("accessMode", "accessMode", reader, errors)
                    } else {
                        accessMode = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.h0()
                    reader.i0()
                }
            }
        }

        reader.g()
        // Required fields that never appeared, and were not already reported as null, are reported
        // here as missing.
        if (!placeReferenceWasNull && placeReference == null) {
            errors = zs5.w("placeReference", "placeReference", reader, errors)
        }
        if (!placeNameWasNull && placeName == null) {
            errors = zs5.w("placeName", "placeName", reader, errors)
        }
        if (!placeCoordinatesWasNull && placeCoordinates == null) {
            errors = zs5.w("placeCoordinates", "placeCoordinates", reader, errors)
        }
        if (!timeAimedWasNull && timeAimed == null) {
            errors = zs5.w("timeAimed", "timeAimed", reader, errors)
        }
        if (!timeExpectedWasNull && timeExpected == null) {
            errors = zs5.w("timeExpected", "timeExpected", reader, errors)
        }
        if (!displayTimeWasNull && displayTime == null) {
            errors = zs5.w("displayTime", "displayTime", reader, errors)
        }
        if (!displayDateWasNull && displayDate == null) {
            errors = zs5.w("displayDate", "displayDate", reader, errors)
        }
        // All problems collected during the read are joined one per line and passed on together,
        // so one bad object reports every bad field at once.
        if (errors.isNotEmpty()) {
            zn3.u(errors.joinToString("\n"))
            return null
        }
        // This is reached only when errors is empty, and every required field left null has gone
        // through zs5.D or zs5.w above.
        return TripSummaryArrivalAnchorDto(
            placeReference = placeReference!!,
            placeName = placeName!!,
            placeCoordinates = placeCoordinates!!,
            timeAimed = timeAimed!!,
            timeExpected = timeExpected!!,
            displayTimePrefix = displayTimePrefix,
            displayTime = displayTime!!,
            displayDate = displayDate!!,
            quay = quay,
            footpathDuration = footpathDuration,
            accessMode = accessMode ?: AccessMode.WALK
        )
    }

    override fun f(writer: wp4, value_: TripSummaryArrivalAnchorDto?) {
        // A null value writes nothing, because control returns before writer.d() is reached.
        if (value_ == null) {
            sca.b()
            return
        }
        // writer.g is called for every name in the same order as options, the optional ones
        // included, whatever their value.
        writer.d()
        writer.g("placeReference")
        stringAdapter.f(writer, value_.placeReference)
        writer.g("placeName")
        stringAdapter.f(writer, value_.placeName)
        writer.g("placeCoordinates")
        coordinatesDtoAdapter.f(writer, value_.placeCoordinates)
        writer.g("timeAimed")
        localDateTimeAdapter.f(writer, value_.timeAimed)
        writer.g("timeExpected")
        localDateTimeAdapter.f(writer, value_.timeExpected)
        writer.g("displayTimePrefix")
        nullableStringAdapter.f(writer, value_.displayTimePrefix)
        writer.g("displayTime")
        stringAdapter.f(writer, value_.displayTime)
        writer.g("displayDate")
        stringAdapter.f(writer, value_.displayDate)
        writer.g("quay")
        nullableQuayDtoAdapter.f(writer, value_.quay)
        writer.g("footpathDuration")
        nullableStringAdapter.f(writer, value_.footpathDuration)
        writer.g("accessMode")
        accessModeAdapter.f(writer, value_.accessMode)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripSummaryArrivalAnchorDto)"
}
