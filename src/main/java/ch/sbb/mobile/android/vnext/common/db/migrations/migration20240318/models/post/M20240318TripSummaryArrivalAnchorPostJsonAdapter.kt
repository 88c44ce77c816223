package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Maps M20240318TripSummaryArrivalAnchorPost to and from JSON. Every field except footpathDuration
 * is required.
 */
internal class M20240318TripSummaryArrivalAnchorPostJsonAdapter(
    moshi: zz5
) : ao4<M20240318TripSummaryArrivalAnchorPost>() {
    /**
     * The when branches in a() number these keys in this order: placeReference is 0 and
     * placeCoordinates is 6. A new key needs its own branch at the matching index.
     */
    private val options: tl7 = tl7.A(
        "placeReference",
        "placeName",
        "timeAimed",
        "timeExpected",
        "displayTime",
        "footpathDuration",
        "placeCoordinates"
    )

    /**
     * Shared by all five non-null String fields.
     */
    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java,
        emptySet(),
        "placeReference"
    )

    /**
     * Kept apart from stringAdapter so that footpathDuration may be null.
     */
    private val nullableStringAdapter: ao4<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "footpathDuration"
    )

    private val m20240318CoordinatesDtoAdapter: ao4<M20240318CoordinatesDto> =
        moshi.b(
            M20240318CoordinatesDto::class.java,
            emptySet(),
            "placeCoordinates"
        )

    /**
     * Collects every missing or null required field before deciding. One bad object reports all of
     * its problems together, not just the first.
     */
    override fun a(reader: fp4): M20240318TripSummaryArrivalAnchorPost? {
        var placeReference: String? = null
        var placeName: String? = null
        var timeAimed: String? = null
        var timeExpected: String? = null
        var displayTime: String? = null
        var footpathDuration: String? = null
        var placeCoordinates: M20240318CoordinatesDto? = null
        var missingProperties: Set<String> = emptySet()
        reader.d()
        // footpathDuration has no flag, because an absent key and an explicit null both leave it
        // null.
        var placeReference_isPresent = false
        var placeName_isPresent = false
        var timeAimed_isPresent = false
        var timeExpected_isPresent = false
        var displayTime_isPresent = false
        var placeCoordinates_isPresent = false
        // With duplicate keys, the last value wins. A null seen earlier is already in
        // missingProperties, so the object still fails even if a later value is valid.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    placeReference = stringAdapter.a(reader)
                    if (placeReference == null) {
                        missingProperties = zs5.D(
                            "placeReference", "placeReference", reader, missingProperties
                        )
                        // Marks a field already reported as null, so the absence check below skips
                        // it.
                        placeReference_isPresent = true
                    }
                }

                1 -> {
                    placeName = stringAdapter.a(reader)
                    if (placeName == null) {
                        missingProperties = zs5.D(
                            "placeName", "placeName", reader, missingProperties
                        )
                        placeName_isPresent = true
                    }
                }

                2 -> {
                    timeAimed = stringAdapter.a(reader)
                    if (timeAimed == null) {
                        missingProperties = zs5.D(
                            "timeAimed", "timeAimed", reader, missingProperties
                        )
                        timeAimed_isPresent = true
                    }
                }

                3 -> {
                    timeExpected = stringAdapter.a(reader)
                    if (timeExpected == null) {
                        missingProperties = zs5.D(
                            "timeExpected", "timeExpected", reader, missingProperties
                        )
                        timeExpected_isPresent = true
                    }
                }

                4 -> {
                    displayTime = stringAdapter.a(reader)
                    if (displayTime == null) {
                        missingProperties = zs5.D(
                            "displayTime", "displayTime", reader, missingProperties
                        )
                        displayTime_isPresent = true
                    }
                }

                // No null check: null is accepted and stored as is.
                5 -> {
                    footpathDuration = nullableStringAdapter.a(reader)
                }

                6 -> {
                    placeCoordinates = m20240318CoordinatesDtoAdapter.a(reader)
                    if (placeCoordinates == null) {
                        missingProperties = zs5.D(
                            "placeCoordinates", "placeCoordinates", reader, missingProperties
                        )
                        placeCoordinates_isPresent = true
                    }
                }

                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // The same pattern repeats for each required field. A field is reported as absent only if
        // it was never seen and never reported as null.
        if (!placeReference_isPresent && placeReference == null) {
            missingProperties = zs5.w(
                "placeReference", "placeReference", reader, missingProperties
            )
        }
        if (!placeName_isPresent && placeName == null) {
            missingProperties = zs5.w(
                "placeName", "placeName", reader, missingProperties
            )
        }
        if (!timeAimed_isPresent && timeAimed == null) {
            missingProperties = zs5.w(
                "timeAimed", "timeAimed", reader, missingProperties
            )
        }
        if (!timeExpected_isPresent && timeExpected == null) {
            missingProperties = zs5.w(
                "timeExpected", "timeExpected", reader, missingProperties
            )
        }
        if (!displayTime_isPresent && displayTime == null) {
            missingProperties = zs5.w(
                "displayTime", "displayTime", reader, missingProperties
            )
        }
        if (!placeCoordinates_isPresent && placeCoordinates == null) {
            missingProperties = zs5.w(
                "placeCoordinates", "placeCoordinates", reader, missingProperties
            )
        }
        // The !! below rely on every null required field having added an entry to
        // missingProperties above.
        if (missingProperties.size == 0) {
            return M20240318TripSummaryArrivalAnchorPost(
                placeReference = placeReference!!,
                placeName = placeName!!,
                timeAimed = timeAimed!!,
                timeExpected = timeExpected!!,
                displayTime = displayTime!!,
                footpathDuration = footpathDuration,
                placeCoordinates = placeCoordinates!!
            )
        }
        // Problems are joined one per line, and the method returns null rather than a partly
        // filled object.
        zn3.u(missingProperties.joinToString("\n"))
        return null
    }

    /**
     * Keys are written in the same order as the options list.
     */
    override fun f(writer: wp4, value: M20240318TripSummaryArrivalAnchorPost?) {
        if (value != null) {
            writer.d()
            writer.g("placeReference")
            stringAdapter.f(writer, value.placeReference)

            writer.g("placeName")
            stringAdapter.f(writer, value.placeName)

            writer.g("timeAimed")
            stringAdapter.f(writer, value.timeAimed)

            writer.g("timeExpected")
            stringAdapter.f(writer, value.timeExpected)

            writer.g("displayTime")
            stringAdapter.f(writer, value.displayTime)

            // The footpathDuration key is always written. A null value is handed to the nullable
            // adapter rather than skipped.
            writer.g("footpathDuration")
            nullableStringAdapter.f(writer, value.footpathDuration)

            writer.g("placeCoordinates")
            m20240318CoordinatesDtoAdapter.f(writer, value.placeCoordinates)

            writer.f()
            return
        }
        // A null value writes nothing here; control goes to sca.b().
        sca.b()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryArrivalAnchorPost)"
}
