package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Quay
import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318TransportDesignation
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Maps M20240318TripSummaryDepartureAnchorPost to and from JSON. quay and footpathDuration are
 * optional; all other fields are required.
 */
internal class M20240318TripSummaryDepartureAnchorPostJsonAdapter(
    moshi: zz5
) : ao4<M20240318TripSummaryDepartureAnchorPost>() {
    /**
     * The when branches in a() number these keys in this order, from placeReference at 0 to
     * placeCoordinates at 10. Inserting a name shifts every later index, so the branches must be
     * renumbered with it.
     */
    private val options: tl7 = tl7.A(
        "placeReference",
        "placeName",
        "timeAimed",
        "timeExpected",
        "displayTime",
        "displayDate",
        "quay",
        "footpathDuration",
        "transportDesignation",
        "direction",
        "placeCoordinates"
    )

    /**
     * Shared by placeReference, placeName, timeAimed, timeExpected, displayTime, displayDate and
     * direction.
     */
    private val stringAdapter: ao4<String> = moshi.b(
        String::class.java,
        emptySet(),
        "placeReference"
    )

    /**
     * quay may be null, so it gets no presence flag and no null check.
     */
    private val nullableM20240318QuayAdapter: ao4<M20240318Quay?> = moshi.b(
        M20240318Quay::class.java,
        emptySet(),
        "quay"
    )

    /**
     * Kept apart from stringAdapter so that footpathDuration may be null.
     */
    private val nullableStringAdapter: ao4<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "footpathDuration"
    )

    /**
     * transportDesignation is required, and a null from this adapter is recorded as a problem.
     */
    private val m20240318TransportDesignationAdapter: ao4<M20240318TransportDesignation> =
        moshi.b(
            M20240318TransportDesignation::class.java,
            emptySet(),
            "transportDesignation"
        )

    /**
     * The same coordinates shape as in the arrival anchor, and required here too.
     */
    private val m20240318CoordinatesDtoAdapter: ao4<M20240318CoordinatesDto> = moshi.b(
        M20240318CoordinatesDto::class.java,
        emptySet(),
        "placeCoordinates"
    )

    /**
     * Reads all keys before deciding. Every missing or null required field is collected, so one
     * failure lists all of them.
     */
    override fun a(reader: fp4): M20240318TripSummaryDepartureAnchorPost? {
        var placeReference: String? = null
        var placeName: String? = null
        var timeAimed: String? = null
        var timeExpected: String? = null
        var displayTime: String? = null
        var displayDate: String? = null
        var quay: M20240318Quay? = null
        var footpathDuration: String? = null
        var transportDesignation: M20240318TransportDesignation? = null
        var direction: String? = null
        var placeCoordinates: M20240318CoordinatesDto? = null
        var missingProperties: Set<String> = emptySet()
        reader.d()
        // There are flags only for the nine required fields. quay and footpathDuration end up null
        // when absent and need no check.
        var placeReference_isPresent = false
        var placeName_isPresent = false
        var timeAimed_isPresent = false
        var timeExpected_isPresent = false
        var displayTime_isPresent = false
        var displayDate_isPresent = false
        var transportDesignation_isPresent = false
        var direction_isPresent = false
        var placeCoordinates_isPresent = false
        // With duplicate keys, the last value wins. A null recorded earlier stays in
        // missingProperties, so a later valid value does not rescue the object.
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    placeReference = stringAdapter.a(reader)
                    if (placeReference == null) {
                        missingProperties = zs5.D(
                            "placeReference", "placeReference", reader, missingProperties
                        )
                        // Set only after a null was recorded, so the absence check below does not
                        // report the same field twice.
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

                5 -> {
                    displayDate = stringAdapter.a(reader)
                    if (displayDate == null) {
                        missingProperties = zs5.D(
                            "displayDate", "displayDate", reader, missingProperties
                        )
                        displayDate_isPresent = true
                    }
                }

                // Accepted as null without any entry in missingProperties.
                6 -> {
                    quay = nullableM20240318QuayAdapter.a(reader)
                }

                // Accepted as null without any entry in missingProperties.
                7 -> {
                    footpathDuration = nullableStringAdapter.a(reader)
                }

                // This branch and the two after it use the same null handling as the string fields
                // above.
                8 -> {
                    transportDesignation = m20240318TransportDesignationAdapter.a(reader)
                    if (transportDesignation == null) {
                        missingProperties = zs5.D(
                            "transportDesignation", "transportDesignation", reader, missingProperties
                        )
                        transportDesignation_isPresent = true
                    }
                }

                9 -> {
                    direction = stringAdapter.a(reader)
                    if (direction == null) {
                        missingProperties = zs5.D(
                            "direction", "direction", reader, missingProperties
                        )
                        direction_isPresent = true
                    }
                }

                10 -> {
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
        if (!displayDate_isPresent && displayDate == null) {
            missingProperties = zs5.w(
                "displayDate", "displayDate", reader, missingProperties
            )
        }
        if (!transportDesignation_isPresent && transportDesignation == null) {
            missingProperties = zs5.w(
                "transportDesignation", "transportDesignation", reader, missingProperties
            )
        }
        if (!direction_isPresent && direction == null) {
            missingProperties = zs5.w(
                "direction", "direction", reader, missingProperties
            )
        }
        if (!placeCoordinates_isPresent && placeCoordinates == null) {
            missingProperties = zs5.w(
                "placeCoordinates", "placeCoordinates", reader, missingProperties
            )
        }
        // The !! below rely on every null required field having added an entry to
        // missingProperties above. quay and footpathDuration pass through unchecked.
        if (missingProperties.size == 0) {
            return M20240318TripSummaryDepartureAnchorPost(
                placeReference = placeReference!!,
                placeName = placeName!!,
                timeAimed = timeAimed!!,
                timeExpected = timeExpected!!,
                displayTime = displayTime!!,
                displayDate = displayDate!!,
                quay = quay,
                footpathDuration = footpathDuration,
                transportDesignation = transportDesignation!!,
                direction = direction!!,
                placeCoordinates = placeCoordinates!!
            )
        }
        // Problems are joined one per line, and null is returned instead of a partly built object.
        zn3.u(missingProperties.joinToString("\n"))
        return null
    }

    /**
     * Keys are written in options order. The two nullable keys are always written, even when their
     * values are null.
     */
    override fun f(writer: wp4, value: M20240318TripSummaryDepartureAnchorPost?) {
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

            writer.g("displayDate")
            stringAdapter.f(writer, value.displayDate)

            // A null quay is handed to the nullable adapter rather than skipped.
            writer.g("quay")
            nullableM20240318QuayAdapter.f(writer, value.quay)

            writer.g("footpathDuration")
            nullableStringAdapter.f(writer, value.footpathDuration)

            writer.g("transportDesignation")
            m20240318TransportDesignationAdapter.f(writer, value.transportDesignation)

            writer.g("direction")
            stringAdapter.f(writer, value.direction)

            writer.g("placeCoordinates")
            m20240318CoordinatesDtoAdapter.f(writer, value.placeCoordinates)

            writer.f()
            return
        }
        // A null value writes nothing here; control goes to sca.b().
        sca.b()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20240318TripSummaryDepartureAnchorPost)"
}
