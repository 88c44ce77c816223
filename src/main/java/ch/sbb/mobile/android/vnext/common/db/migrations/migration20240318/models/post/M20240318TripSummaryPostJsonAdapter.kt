/*
 * Converts M20240318TripSummaryPost to and from a JSON object with Moshi. The constructor fetches
 * one delegate adapter per value type from the given Moshi, and fromJson and toJson reuse them on
 * every call. fromJson accepts keys in any order and collects every null or missing-field problem
 * into one set instead of stopping at the first. It builds the object only when that set is empty.
 * toJson writes all nine properties in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.post

import ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged.M20240318Duration
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class M20240318TripSummaryPostJsonAdapter(moshi: Moshi) :
    JsonAdapter<M20240318TripSummaryPost>() {
    /**
     * selectName returns the position of the matched name in this list, so the when branches in
     * fromJson (0 to 8) must follow this exact order; inserting or reordering a name shifts every
     * later index.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "serviceAttributes", "duration", "occupancyFirstClassMax", "occupancySecondClassMax",
        "departureAnchor", "arrivalAnchor", "mostRelevantRtType", "accessibilityLevel",
        "accessibilityTextTemplate"
    )

    val serviceAttributesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceAttributes")

    val durationAdapter: JsonAdapter<M20240318Duration?> =
        moshi.adapter<M20240318Duration?>(M20240318Duration::class.java, emptySet(), "duration")

    /**
     * This one non-null string adapter serves occupancyFirstClassMax, occupancySecondClassMax and
     * accessibilityTextTemplate alike.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "occupancyFirstClassMax")

    val departureAnchorAdapter: JsonAdapter<M20240318TripSummaryDepartureAnchorPost> =
        moshi.adapter<M20240318TripSummaryDepartureAnchorPost>(M20240318TripSummaryDepartureAnchorPost::class.java, emptySet(), "departureAnchor")

    val arrivalAnchorAdapter: JsonAdapter<M20240318TripSummaryArrivalAnchorPost> =
        moshi.adapter<M20240318TripSummaryArrivalAnchorPost>(M20240318TripSummaryArrivalAnchorPost::class.java, emptySet(), "arrivalAnchor")

    /**
     * Shared by mostRelevantRtType and accessibilityLevel, the two optional strings.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "mostRelevantRtType")

    override fun fromJson(reader: JsonReader): M20240318TripSummaryPost? {
        reader.beginObject()
        // Errors are accumulated, and the set returned by each JsonErrors call replaces this one,
        // so a non-empty set at the end makes the whole parse fail.
        var errors: Set<String> = emptySet()
        var serviceAttributes: List<String>? = null
        var duration: M20240318Duration? = null
        var occupancyFirstClassMax: String? = null
        // Each ...Set flag turns true only when its key was present with an explicit null, which
        // has already been reported; the missing-property checks after the loop skip such fields
        // so that one problem is not reported twice.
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list is an error here, while an absent key leaves
                    // serviceAttributes null for the default below.
                    serviceAttributes = serviceAttributesAdapter.fromJson(reader)
                    if (serviceAttributes == null) {
                        errors = JsonErrors.unexpectedNull("serviceAttributes", "serviceAttributes", reader, errors)
                    }
                }
                // duration has no required check: an absent key or a null value both leave it
                // null.
                1 -> duration = durationAdapter.fromJson(reader)
                2 -> {
                    // For example, {"occupancyFirstClassMax": null} stores null, records an
                    // unexpected-null error and sets the flag; an absent key leaves null and
                    // false, which the check after the loop reports as missing.
                    val x = stringAdapter.fromJson(reader)
                    occupancyFirstClassMax = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
                        occupancyFirstClassMaxSet = true
                    }
                }
                3 -> {
                    val x = stringAdapter.fromJson(reader)
                    occupancySecondClassMax = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
                        occupancySecondClassMaxSet = true
                    }
                }
                4 -> {
                    val x = departureAnchorAdapter.fromJson(reader)
                    departureAnchor = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("departureAnchor", "departureAnchor", reader, errors)
                        departureAnchorSet = true
                    }
                }
                5 -> {
                    val x = arrivalAnchorAdapter.fromJson(reader)
                    arrivalAnchor = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull("arrivalAnchor", "arrivalAnchor", reader, errors)
                        arrivalAnchorSet = true
                    }
                }
                // Optional strings: an explicit null and an absent key both end as null, with no
                // error.
                6 -> mostRelevantRtType = nullableStringAdapter.fromJson(reader)
                7 -> accessibilityLevel = nullableStringAdapter.fromJson(reader)
                8 -> {
                    val x = stringAdapter.fromJson(reader)
                    accessibilityTextTemplate = x
                    if (x == null) {
                        errors = JsonErrors.unexpectedNull(
                            "accessibilityTextTemplate",
                            "accessibilityTextTemplate",
                            reader,
                            errors
                        )
                        accessibilityTextTemplateSet = true
                    }
                }
                -1 -> {
                    // For a name not in options, selectName leaves the name unread, so skipName
                    // must come first; skipValue then drops the whole value, nested objects
                    // included, and the unknown key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked only after endObject, so every key has been seen before
        // deciding which required ones were never sent.
        reader.endObject()
        if (!occupancyFirstClassMaxSet && occupancyFirstClassMax == null) {
            errors = JsonErrors.missingProperty("occupancyFirstClassMax", "occupancyFirstClassMax", reader, errors)
        }
        if (!occupancySecondClassMaxSet && occupancySecondClassMax == null) {
            errors = JsonErrors.missingProperty("occupancySecondClassMax", "occupancySecondClassMax", reader, errors)
        }
        if (!departureAnchorSet && departureAnchor == null) {
            errors = JsonErrors.missingProperty("departureAnchor", "departureAnchor", reader, errors)
        }
        if (!arrivalAnchorSet && arrivalAnchor == null) {
            errors = JsonErrors.missingProperty("arrivalAnchor", "arrivalAnchor", reader, errors)
        }
        if (!accessibilityTextTemplateSet && accessibilityTextTemplate == null) {
            errors = JsonErrors.missingProperty("accessibilityTextTemplate", "accessibilityTextTemplate", reader, errors)
        }
        // The !! assertions cannot fail here, because an empty error set means every required
        // value was read as non-null.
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
            // All collected messages go into one exception, one per line, so the caller sees every
            // problem together.
            throw JsonDataException(errors.joinToString(separator = "\n"))
            null
        }
    }


    @Throws(IOException::class)
    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun toJson(writer: JsonWriter, value: M20240318TripSummaryPost?) {
        // Non-null contract: a null value throws instead of writing JSON null; wrapping this
        // adapter with nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every property name is written, in the same order as options; reading does not depend on
        // that order.
        writer.beginObject()
        writer.name("serviceAttributes")
        serviceAttributesAdapter.toJson(writer, value!!.serviceAttributes)
        writer.name("duration")
        durationAdapter.toJson(writer, value!!.duration)
        writer.name("occupancyFirstClassMax")
        stringAdapter.toJson(writer, value!!.occupancyFirstClassMax)
        writer.name("occupancySecondClassMax")
        stringAdapter.toJson(writer, value!!.occupancySecondClassMax)
        writer.name("departureAnchor")
        departureAnchorAdapter.toJson(writer, value!!.departureAnchor)
        writer.name("arrivalAnchor")
        arrivalAnchorAdapter.toJson(writer, value!!.arrivalAnchor)
        writer.name("mostRelevantRtType")
        nullableStringAdapter.toJson(writer, value!!.mostRelevantRtType)
        writer.name("accessibilityLevel")
        nullableStringAdapter.toJson(writer, value!!.accessibilityLevel)
        writer.name("accessibilityTextTemplate")
        stringAdapter.toJson(writer, value!!.accessibilityTextTemplate)
        writer.endObject()
    }


    /**
     * Fixed label naming the adapted type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(M20240318TripSummaryPost)"
    }
}
