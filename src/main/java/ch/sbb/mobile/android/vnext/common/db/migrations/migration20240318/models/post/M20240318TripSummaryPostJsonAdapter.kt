package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Duration
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5
import java.io.IOException

class M20240318TripSummaryPostJsonAdapter(moshi: zz5) :
    ao4<M20240318TripSummaryPost>() {
    /**
     * Positions here are the indices matched in the when of a(): reordering or inserting a name
     * shifts every branch after it.
     */
    val options: tl7 = tl7.A(
        "serviceAttributes", "duration", "occupancyFirstClassMax", "occupancySecondClassMax",
        "departureAnchor", "arrivalAnchor", "mostRelevantRtType", "accessibilityLevel",
        "accessibilityTextTemplate"
    )

    val serviceAttributesAdapter: ao4<List<String>> =
        moshi.b(fuf.l(List::class.java, String::class.java), emptySet(), "serviceAttributes")

    val durationAdapter: ao4<M20240318Duration?> =
        moshi.b<M20240318Duration?>(M20240318Duration::class.java, emptySet(), "duration")

    /**
     * Shared by every non-null String field; the name passed is only the first field that uses it.
     */
    val stringAdapter: ao4<String> =
        moshi.b<String>(String::class.java, emptySet(), "occupancyFirstClassMax")

    val departureAnchorAdapter: ao4<M20240318TripSummaryDepartureAnchorPost> =
        moshi.b<M20240318TripSummaryDepartureAnchorPost>(M20240318TripSummaryDepartureAnchorPost::class.java, emptySet(), "departureAnchor")

    val arrivalAnchorAdapter: ao4<M20240318TripSummaryArrivalAnchorPost> =
        moshi.b<M20240318TripSummaryArrivalAnchorPost>(M20240318TripSummaryArrivalAnchorPost::class.java, emptySet(), "arrivalAnchor")

    /**
     * Shared by mostRelevantRtType and accessibilityLevel, the two String fields allowed to be
     * null.
     */
    val nullableStringAdapter: ao4<String?> =
        moshi.b<String?>(String::class.java, emptySet(), "mostRelevantRtType")

    override fun a(reader: fp4): M20240318TripSummaryPost? {
        reader.d()
        var errors: Set<String> = emptySet()
        var serviceAttributes: List<String>? = null
        var duration: M20240318Duration? = null
        var occupancyFirstClassMax: String? = null
        // Each Set flag turns true only when the key was present with a null value, so the check
        // after the loop does not report that field a second time as missing.
        var occupancyFirstClassMaxSet = false
        var occupancySecondClassMax: String? = null
        var occupancySecondClassMaxSet = false
        var departureAnchor: M20240318TripSummaryDepartureAnchorPost? = null
        var departureAnchorSet = false
        var arrivalAnchor: M20240318TripSummaryArrivalAnchorPost? = null
        var arrivalAnchorSet = false
        var mostRelevantRtType: String? = null
        var accessibilityLevel: String? = null
        var accessibilityTextTemplate: String? = null
        var accessibilityTextTemplateSet = false
        while (reader.n()) {
            when (reader.Q(options)) {
                0 -> {
                    serviceAttributes = serviceAttributesAdapter.a(reader)
                    // An explicit null is an error, but an absent key is not: it falls to the
                    // empty-list default below.
                    if (serviceAttributes == null) {
                        errors = zs5.D("serviceAttributes", "serviceAttributes", reader, errors)
                    }
                }
                // duration is nullable, so null and absent both leave it null without an error.
                1 -> duration = durationAdapter.a(reader)
                2 -> {
                    val x = stringAdapter.a(reader)
                    occupancyFirstClassMax = x
                    if (x == null) {
                        errors = zs5.D("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
                        occupancyFirstClassMaxSet = true
                    }
                }
                3 -> {
                    val x = stringAdapter.a(reader)
                    occupancySecondClassMax = x
                    if (x == null) {
                        errors = zs5.D("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
                        occupancySecondClassMaxSet = true
                    }
                }
                4 -> {
                    val x = departureAnchorAdapter.a(reader)
                    departureAnchor = x
                    if (x == null) {
                        errors = zs5.D("departureAnchor", "departureAnchor", reader, errors)
                        departureAnchorSet = true
                    }
                }
                5 -> {
                    val x = arrivalAnchorAdapter.a(reader)
                    arrivalAnchor = x
                    if (x == null) {
                        errors = zs5.D("arrivalAnchor", "arrivalAnchor", reader, errors)
                        arrivalAnchorSet = true
                    }
                }
                6 -> mostRelevantRtType = nullableStringAdapter.a(reader)
                7 -> accessibilityLevel = nullableStringAdapter.a(reader)
                8 -> {
                    val x = stringAdapter.a(reader)
                    accessibilityTextTemplate = x
                    if (x == null) {
                        errors = zs5.D(
                            "accessibilityTextTemplate",
                            "accessibilityTextTemplate",
                            reader,
                            errors
                        )
                        accessibilityTextTemplateSet = true
                    }
                }
                -1 -> {
                    // Keys outside options land here; their values are never stored in any field.
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // A required key that never appeared leaves both its value null and its flag false.
        if (!occupancyFirstClassMaxSet && occupancyFirstClassMax == null) {
            errors = zs5.w("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
        }
        if (!occupancySecondClassMaxSet && occupancySecondClassMax == null) {
            errors = zs5.w("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
        }
        if (!departureAnchorSet && departureAnchor == null) {
            errors = zs5.w("departureAnchor", "departureAnchor", reader, errors)
        }
        if (!arrivalAnchorSet && arrivalAnchor == null) {
            errors = zs5.w("arrivalAnchor", "arrivalAnchor", reader, errors)
        }
        if (!accessibilityTextTemplateSet && accessibilityTextTemplate == null) {
            errors = zs5.w("accessibilityTextTemplate", "accessibilityTextTemplate", reader, errors)
        }
        // The !! below hold only because every null path above adds to errors. A repeated key
        // keeps its last value, but an error from an earlier null occurrence still blocks
        // construction.
        return if (errors.isEmpty()) {
            M20240318TripSummaryPost(
                // a missing service attribute list defaults to an empty one
                serviceAttributes ?: listOf<String>(),
                duration,
                occupancyFirstClassMax!!,
                occupancySecondClassMax!!,
                departureAnchor!!,
                arrivalAnchor!!,
                mostRelevantRtType,
                accessibilityLevel,
                accessibilityTextTemplate!!
            )
        } else {
            // All messages go to zn3.u in one newline-joined string, so every bad field in the
            // object is listed together.
            zn3.u(errors.joinToString(separator = "\n"))
            null
        }
    }


    @Throws(IOException::class)
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun f(writer: wp4, value: M20240318TripSummaryPost?) {
        // A null value returns after sca.b() without any writer call.
        if (value == null) {
            sca.b()
            return
        }
        // Every field name is passed to writer.g, nullable ones included, in the same order as
        // options.
        writer.d()
        writer.g("serviceAttributes")
        serviceAttributesAdapter.f(writer, value!!.serviceAttributes)
        writer.g("duration")
        durationAdapter.f(writer, value!!.duration)
        writer.g("occupancyFirstClassMax")
        stringAdapter.f(writer, value!!.occupancyFirstClassMax)
        writer.g("occupancySecondClassMax")
        stringAdapter.f(writer, value!!.occupancySecondClassMax)
        writer.g("departureAnchor")
        departureAnchorAdapter.f(writer, value!!.departureAnchor)
        writer.g("arrivalAnchor")
        arrivalAnchorAdapter.f(writer, value!!.arrivalAnchor)
        writer.g("mostRelevantRtType")
        nullableStringAdapter.f(writer, value!!.mostRelevantRtType)
        writer.g("accessibilityLevel")
        nullableStringAdapter.f(writer, value!!.accessibilityLevel)
        writer.g("accessibilityTextTemplate")
        stringAdapter.f(writer, value!!.accessibilityTextTemplate)
        writer.f()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(M20240318TripSummaryPost)"
    }
}
