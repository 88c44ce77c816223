package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.pre

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class M20240318TripSummaryArrivalAnchorPreJsonAdapter(moshi: zz5) :
    ao4<M20240318TripSummaryArrivalAnchorPre>() {
    /**
     * Index in this list is the branch number in a(); the five required fields come first,
     * footpathDuration last.
     */
    val options: tl7 = tl7.A(
        "placeReference", "placeName", "timeAimed",
        "timeExpected", "displayTime", "footpathDuration"
    )

    /**
     * One adapter serves all five required String fields; the name passed is only the first of
     * them.
     */
    val stringAdapter: ao4<String> =
        moshi.b<String>(String::class.java, emptySet(), "placeReference")

    val footpathDurationAdapter: ao4<String?> =
        moshi.b<String?>(String::class.java, emptySet(), "footpathDuration")

    override fun a(reader: fp4): M20240318TripSummaryArrivalAnchorPre? {
        reader.d()
        var errors: Set<String> = emptySet()
        var placeReference: String? = null
        // A Set flag turns true only when the key held null, so that field is not reported again
        // as missing after the loop.
        var placeReferenceSet = false
        var placeName: String? = null
        var placeNameSet = false
        var timeAimed: String? = null
        var timeAimedSet = false
        var timeExpected: String? = null
        var timeExpectedSet = false
        var displayTime: String? = null
        var displayTimeSet = false
        var footpathDuration: String? = null
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    val x = stringAdapter.a(reader)
                    placeReference = x
                    if (x == null) {
                        errors = zs5.D("placeReference", "placeReference", reader, errors)
                        placeReferenceSet = true
                    }
                }
                1 -> {
                    val x = stringAdapter.a(reader)
                    placeName = x
                    if (x == null) {
                        errors = zs5.D("placeName", "placeName", reader, errors)
                        placeNameSet = true
                    }
                }
                2 -> {
                    val x = stringAdapter.a(reader)
                    timeAimed = x
                    if (x == null) {
                        errors = zs5.D("timeAimed", "timeAimed", reader, errors)
                        timeAimedSet = true
                    }
                }
                3 -> {
                    val x = stringAdapter.a(reader)
                    timeExpected = x
                    if (x == null) {
                        errors = zs5.D("timeExpected", "timeExpected", reader, errors)
                        timeExpectedSet = true
                    }
                }
                4 -> {
                    val x = stringAdapter.a(reader)
                    displayTime = x
                    if (x == null) {
                        errors = zs5.D("displayTime", "displayTime", reader, errors)
                        displayTimeSet = true
                    }
                }
                // footpathDuration may be null or absent without error.
                5 -> footpathDuration = footpathDurationAdapter.a(reader)
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // Missing required keys are found here, after the whole object has been read.
        if (!placeReferenceSet && placeReference == null) {
            errors = zs5.w("placeReference", "placeReference", reader, errors)
        }
        if (!placeNameSet && placeName == null) {
            errors = zs5.w("placeName", "placeName", reader, errors)
        }
        if (!timeAimedSet && timeAimed == null) {
            errors = zs5.w("timeAimed", "timeAimed", reader, errors)
        }
        if (!timeExpectedSet && timeExpected == null) {
            errors = zs5.w("timeExpected", "timeExpected", reader, errors)
        }
        if (!displayTimeSet && displayTime == null) {
            errors = zs5.w("displayTime", "displayTime", reader, errors)
        }
        // The !! rely on each null path having added to errors; a key seen first as null and then
        // with a value still fails.
        return if (errors.isEmpty()) {
            M20240318TripSummaryArrivalAnchorPre(
                placeReference!!,
                placeName!!,
                timeAimed!!,
                timeExpected!!,
                displayTime!!,
                footpathDuration
            )
        } else {
            // Every collected message goes to zn3.u as one string, one per line.
            zn3.u(errors.joinToString(separator = "\n"))
            null
        }
    }


    @Throws(IOException::class)
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun f(writer: wp4, value: M20240318TripSummaryArrivalAnchorPre?) {
        if (value == null) {
            sca.b()
            return
        }
        // All six names are passed to writer.g, footpathDuration even when null, in the order of
        // options.
        writer.d()
        writer.g("placeReference")
        stringAdapter.f(writer, value!!.placeReference)
        writer.g("placeName")
        stringAdapter.f(writer, value!!.placeName)
        writer.g("timeAimed")
        stringAdapter.f(writer, value!!.timeAimed)
        writer.g("timeExpected")
        stringAdapter.f(writer, value!!.timeExpected)
        writer.g("displayTime")
        stringAdapter.f(writer, value!!.displayTime)
        writer.g("footpathDuration")
        footpathDurationAdapter.f(writer, value!!.footpathDuration)
        writer.f()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(M20240318TripSummaryArrivalAnchorPre)"
    }
}
