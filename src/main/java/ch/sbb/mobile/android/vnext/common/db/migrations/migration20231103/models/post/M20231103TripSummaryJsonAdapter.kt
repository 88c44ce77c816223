/*
 * Converts JSON objects to M20231103TripSummary and back, handing the departureAnchor and
 * arrivalAnchor objects to the adapters Moshi returns for those types. fromJson reads the keys in
 * one pass and records explicit nulls for required properties as errors. It then checks for absent
 * required properties and throws all messages together. serviceAttributes and vias are the two
 * properties the constructor can default: a bitmask remembers which of their keys appeared, and
 * the final when picks the constructor call that passes exactly those. duration and
 * mostRelevantRtType are passed on without any null or presence check. toJson writes all nine
 * properties in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class M20231103TripSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20231103TripSummary>() {
    /**
     * Index order matters twice here. selectName returns these positions as branch labels, and the
     * bits cleared in _mask0 follow the same positions: bit 0 for serviceAttributes and bit 8 for
     * vias.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceAttributes",
                                                                    "duration",
                                                                    "occupancyFirstClassMax",
                                                                    "occupancySecondClassMax",
                                                                    "departureAnchor",
                                                                    "arrivalAnchor",
                                                                    "mostRelevantRtType",
                                                                    "accessibilityText", "vias")

    /**
     * One List<String> adapter serves both serviceAttributes and vias. Types.newParameterizedType
     * builds the generic type so that Moshi can find a list adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "serviceAttributes")

    /**
     * Serves duration and mostRelevantRtType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                           emptySet(), "duration")

    /**
     * Used for occupancyFirstClassMax, occupancySecondClassMax and accessibilityText. Although the
     * adapter is typed nullable, a null result for any of these properties is still turned into an
     * error below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                                     emptySet(),
                                                                                     "occupancyFirstClassMax")

    private val departureAnchorAdapter: JsonAdapter<M20231103TripSummaryDepartureAnchor> = moshi.adapter<M20231103TripSummaryDepartureAnchor>(M20231103TripSummaryDepartureAnchor::class.java,
            emptySet(), "departureAnchor")

    /**
     * Resolved the same way for the arrival anchor. Either nested adapter can throw its own
     * JsonDataException, which leaves fromJson immediately instead of joining errors.
     */
    private val arrivalAnchorAdapter: JsonAdapter<M20231103TripSummaryArrivalAnchor> = moshi.adapter<M20231103TripSummaryArrivalAnchor>(M20231103TripSummaryArrivalAnchor::class.java,
            emptySet(), "arrivalAnchor")

    /**
     * Example: an object with all five required properties and a "vias" list, but no
     * serviceAttributes key, leaves _mask0 at -257. The constructor then receives vias and uses
     * its own default for serviceAttributes.
     */
    override fun fromJson(reader: JsonReader): M20231103TripSummary {
        // All problems are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        var serviceAttributes: List<String>? = null
        var duration: String? = null
        var occupancyFirstClassMax: String? = null
        var occupancySecondClassMax: String? = null
        var departureAnchor: M20231103TripSummaryDepartureAnchor? = null
        var arrivalAnchor: M20231103TripSummaryArrivalAnchor? = null
        var mostRelevantRtType: String? = null
        var accessibilityText: String? = null
        var vias: List<String>? = null
        // Starts with every bit set. Reading serviceAttributes clears bit 0 and reading vias
        // clears bit 8, so a cleared bit means that key appeared in the JSON.
        var _mask0 = -1
        // Set when a required property was explicitly null, so it is not also reported as missing.
        var occupancyFirstClassMaxWasNull = false
        var occupancySecondClassMaxWasNull = false
        var departureAnchorWasNull = false
        var arrivalAnchorWasNull = false
        var accessibilityTextWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the next iteration starts on a name.
                    reader.skipValue()
                }
                0 -> {
                    // No WasNull flag is kept for serviceAttributes or vias, because their absence
                    // is not an error.
                    val result = this.listOfStringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("serviceAttributes", "serviceAttributes", reader).message
                    } else {
                        serviceAttributes = result
                    }
                    // The bit is cleared even when the value was null. That case has already added
                    // an error, so the throw below happens before the mask is used.
                    _mask0 = _mask0 and 0x1.inv()
                }
                1 -> {
                    // Assigned without a null check, and an absent key leaves duration null.
                    duration = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    val result = this.nullableStringAdapter.fromJson(reader)
                    // occupancyFirstClassMax is required, so a JSON null is an error here even
                    // though the adapter is nullable.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("occupancyFirstClassMax", "occupancyFirstClassMax",
                                reader).message
                        occupancyFirstClassMaxWasNull = true
                    } else {
                        occupancyFirstClassMax = result
                    }
                }
                3 -> {
                    val result = this.nullableStringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("occupancySecondClassMax", "occupancySecondClassMax",
                                reader).message
                        occupancySecondClassMaxWasNull = true
                    } else {
                        occupancySecondClassMax = result
                    }
                }
                4 -> {
                    // Errors from the nested anchor adapter propagate out of this call at once.
                    val result = this.departureAnchorAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("departureAnchor", "departureAnchor", reader).message
                        departureAnchorWasNull = true
                    } else {
                        departureAnchor = result
                    }
                }
                5 -> {
                    val result = this.arrivalAnchorAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("arrivalAnchor", "arrivalAnchor", reader).message
                        arrivalAnchorWasNull = true
                    } else {
                        arrivalAnchor = result
                    }
                }
                6 -> {
                    // Like duration, this value gets no null or presence check.
                    mostRelevantRtType = this.stringAdapter.fromJson(reader)
                }
                7 -> {
                    val result = this.nullableStringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("accessibilityText", "accessibilityText", reader).message
                        accessibilityTextWasNull = true
                    } else {
                        accessibilityText = result
                    }
                }
                8 -> {
                    val result = this.listOfStringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("vias", "vias", reader).message
                    } else {
                        vias = result
                    }
                    // 0x100 is bit 8, the position of vias.
                    _mask0 = _mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Absence is checked only for the five required properties that have no default.
        if (!occupancyFirstClassMaxWasNull && occupancyFirstClassMax == null) {
            errors = errors + Util.missingProperty("occupancyFirstClassMax", "occupancyFirstClassMax", reader).message
        }
        if (!occupancySecondClassMaxWasNull && occupancySecondClassMax == null) {
            errors = errors + Util.missingProperty("occupancySecondClassMax", "occupancySecondClassMax", reader).message
        }
        if (!departureAnchorWasNull && departureAnchor == null) {
            errors = errors + Util.missingProperty("departureAnchor", "departureAnchor", reader).message
        }
        if (!arrivalAnchorWasNull && arrivalAnchor == null) {
            errors = errors + Util.missingProperty("arrivalAnchor", "arrivalAnchor", reader).message
        }
        if (!accessibilityTextWasNull && accessibilityText == null) {
            errors = errors + Util.missingProperty("accessibilityText", "accessibilityText", reader).message
        }
        // Throwing here means the when below runs only when every required value is non-null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Worked values: with both keys present, -1 and ~0x1 and ~0x100 gives -258. Only
        // serviceAttributes gives -2, only vias gives -257, and with neither the mask stays -1 and
        // falls to else.
        return when (_mask0) {
            -258 -> {
                // All parameters with defaults are set, invoke the constructor.
                M20231103TripSummary(serviceAttributes!!, duration, occupancyFirstClassMax!!,
                                       occupancySecondClassMax!!, departureAnchor!!,
                                       arrivalAnchor!!, mostRelevantRtType, accessibilityText!!,
                                       vias!!)
            }
            -2 -> {
                // vias was absent, use its default.
                M20231103TripSummary(serviceAttributes!!, duration, occupancyFirstClassMax!!,
                                       occupancySecondClassMax!!, departureAnchor!!,
                                       arrivalAnchor!!, mostRelevantRtType, accessibilityText!!)
            }
            -257 -> {
                // serviceAttributes was absent, use its default.
                M20231103TripSummary(duration = duration,
                                       occupancyFirstClassMax = occupancyFirstClassMax!!,
                                       occupancySecondClassMax = occupancySecondClassMax!!,
                                       departureAnchor = departureAnchor!!,
                                       arrivalAnchor = arrivalAnchor!!,
                                       mostRelevantRtType = mostRelevantRtType,
                                       accessibilityText = accessibilityText!!, vias = vias!!)
            }
            else -> {
                // Both serviceAttributes and vias were absent, use their defaults.
                M20231103TripSummary(duration = duration,
                                       occupancyFirstClassMax = occupancyFirstClassMax!!,
                                       occupancySecondClassMax = occupancySecondClassMax!!,
                                       departureAnchor = departureAnchor!!,
                                       arrivalAnchor = arrivalAnchor!!,
                                       mostRelevantRtType = mostRelevantRtType,
                                       accessibilityText = accessibilityText!!)
            }
        }
    }

    /**
     * Writes the nine properties in a fixed order, each through the adapter used when reading it.
     */
    override fun toJson(writer: JsonWriter, value: M20231103TripSummary?) {
        // A null summary is refused, so wrap the adapter with nullSafe() to allow one.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceAttributes")
        this.listOfStringAdapter.toJson(writer, value.serviceAttributes)
        writer.name("duration")
        this.stringAdapter.toJson(writer, value.duration)
        writer.name("occupancyFirstClassMax")
        this.nullableStringAdapter.toJson(writer, value.occupancyFirstClassMax)
        writer.name("occupancySecondClassMax")
        this.nullableStringAdapter.toJson(writer, value.occupancySecondClassMax)
        writer.name("departureAnchor")
        this.departureAnchorAdapter.toJson(writer, value.departureAnchor)
        writer.name("arrivalAnchor")
        this.arrivalAnchorAdapter.toJson(writer, value.arrivalAnchor)
        writer.name("mostRelevantRtType")
        this.stringAdapter.toJson(writer, value.mostRelevantRtType)
        writer.name("accessibilityText")
        this.nullableStringAdapter.toJson(writer, value.accessibilityText)
        writer.name("vias")
        this.listOfStringAdapter.toJson(writer, value.vias)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(M20231103TripSummary)"
    }
}
