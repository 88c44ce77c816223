/*
 * Converts a departure between its JSON object form and DepartureDto through Moshi, using delegate
 * adapters built once in the constructor for places, strings, booleans, train formation and
 * journey information. Reading walks the object key by key and matches each name against a fixed
 * option list. It keeps decoded values in nullable locals and collects every null or missing
 * required field into one error set before it constructs the DTO. Writing emits all sixteen keys
 * in the same order as the option list. trainFormation ("zugformation") and journeyInformation
 * ("zuglauf") are the only properties allowed to stay null; the other fourteen are required.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DepartureDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DepartureDto>() {
    /**
     * Maps JSON keys to the indices that selectName returns. A key's position here is the number
     * of its branch in fromJson, so inserting a key anywhere but the end shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vonHaltestelle", // departureStation
        "abfahrtDatum", // expectedDepartureDate
        "abfahrt", // expectedDepartureTime
        "abfahrtAktuellDatum", // actualDepartureDate
        "abfahrtAktuell", // actualDepartureTime
        "richtung", // direction
        "gleis", // platform
        "platformChange", // isPlatformChange
        "cancellation", // isCancellation
        "delayed", // isDelayed
        "transportNewStops", // hasTransportNewStops
        "transportPassageStops", // hasTransportPassageStops
        "hasAlternativeStop",
        "zugformation", // trainFormation
        "zuglauf", // journeyInformation
        "alternativeStop",
    )

    /**
     * The last argument is the property name Moshi puts into its error message if it cannot find
     * an adapter for the type; it does not limit which properties the adapter may serve.
     */
    private val placeDtoAdapter: JsonAdapter<PlaceDto> = moshi.adapter(
        PlaceDto::class.java,
        emptySet(),
        "departureStation"
    )
    /**
     * One string adapter serves all six string properties (both dates, both times, direction and
     * platform), although its label names only the first.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expectedDepartureDate")
    /**
     * Shared by all seven boolean properties, from platformChange through alternativeStop.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPlatformChange")
    private val trainFormationAdapter: JsonAdapter<TrainFormationDto> =
        moshi.adapter(TrainFormationDto::class.java, emptySet(), "trainFormation")
    private val journeyInformationAdapter: JsonAdapter<JourneyInformationDto> =
        moshi.adapter(JourneyInformationDto::class.java, emptySet(), "journeyInformation")

    /**
     * Reads one JSON object into a DepartureDto. Every value waits in a nullable local until the
     * whole object has been consumed, so keys may arrive in any order. If a key repeats, the later
     * value overwrites the earlier one, but any error logged for the earlier one stays. Problems
     * do not stop the loop; they accumulate and are thrown together at the end.
     */
    override fun fromJson(reader: JsonReader): DepartureDto {
        var departureStation: PlaceDto? = null
        var expectedDepartureDate: String? = null
        var expectedDepartureTime: String? = null
        var actualDepartureDate: String? = null
        var actualDepartureTime: String? = null
        var direction: String? = null
        var platform: String? = null
        var platformChange: Boolean? = null
        var cancellation: Boolean? = null
        var delayed: Boolean? = null
        var transportNewStops: Boolean? = null
        var transportPassageStops: Boolean? = null
        var trainFormation: TrainFormationDto? = null
        var journeyInformation: JourneyInformationDto? = null
        var hasAlternativeStop: Boolean? = null
        var alternativeStop: Boolean? = null
        // Each flag is 1 once the key was present but held null
        var departureStationSet = 0
        var expectedDepartureDateSet = 0
        var expectedDepartureTimeSet = 0
        var actualDepartureDateSet = 0
        var actualDepartureTimeSet = 0
        var directionSet = 0
        var platformSet = 0
        var platformChangeSet = 0
        var cancellationSet = 0
        var delayedSet = 0
        var transportNewStopsSet = 0
        var transportPassageStopsSet = 0
        var hasAlternativeStopSet = 0
        var alternativeStopSet = 0
        // A set, so identical messages collapse into one line; each addition builds a new set with
        // plus rather than changing it in place.
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option or -1 for any other key, so the
            // branches below cover every possible result.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required property is recorded as an unexpected-null error
                    // that carries the reader's current path, and the local stays null. The flag
                    // set beside it later stops the same property from also being reported as
                    // missing.
                    val value = placeDtoAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("departureStation", "vonHaltestelle", reader).message
                        departureStationSet = 1
                    } else {
                        departureStation = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("expectedDepartureDate", "abfahrtDatum", reader).message
                        expectedDepartureDateSet = 1
                    } else {
                        expectedDepartureDate = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("expectedDepartureTime", "abfahrt", reader).message
                        expectedDepartureTimeSet = 1
                    } else {
                        expectedDepartureTime = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("actualDepartureDate", "abfahrtAktuellDatum", reader).message
                        actualDepartureDateSet = 1
                    } else {
                        actualDepartureDate = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("actualDepartureTime", "abfahrtAktuell", reader).message
                        actualDepartureTimeSet = 1
                    } else {
                        actualDepartureTime = value
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("direction", "richtung", reader).message
                        directionSet = 1
                    } else {
                        direction = value
                    }
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("platform", "gleis", reader).message
                        platformSet = 1
                    } else {
                        platform = value
                    }
                }
                7 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isPlatformChange", "platformChange", reader).message
                        platformChangeSet = 1
                    } else {
                        platformChange = value
                    }
                }
                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isCancellation", "cancellation", reader).message
                        cancellationSet = 1
                    } else {
                        cancellation = value
                    }
                }
                9 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isDelayed", "delayed", reader).message
                        delayedSet = 1
                    } else {
                        delayed = value
                    }
                }
                10 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("hasTransportNewStops", "transportNewStops", reader).message
                        transportNewStopsSet = 1
                    } else {
                        transportNewStops = value
                    }
                }
                11 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("hasTransportPassageStops", "transportPassageStops", reader).message
                        transportPassageStopsSet = 1
                    } else {
                        transportPassageStops = value
                    }
                }
                12 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("hasAlternativeStop", "hasAlternativeStop", reader).message
                        hasAlternativeStopSet = 1
                    } else {
                        hasAlternativeStop = value
                    }
                }
                13 -> {
                    // Optional property: the adapter's result, null included, is stored as is,
                    // with no flag and no error, and an absent key simply leaves it null.
                    trainFormation =
                        trainFormationAdapter.fromJson(reader)
                }
                14 -> {
                    journeyInformation =
                        journeyInformationAdapter.fromJson(reader)
                }
                15 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("alternativeStop", "alternativeStop", reader).message
                        alternativeStopSet = 1
                    } else {
                        alternativeStop = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader positioned at the
                    // next name, so the loop can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required property is reported missing only if it never received a value and was not
        // already reported as an explicit null. Example: {"gleis": null} with every other required
        // key present yields one unexpected-null line for platform and no missing line, because
        // platformSet is 1. Leaving out "gleis" entirely yields one missing-property line instead.
        if (departureStationSet == 0 && departureStation == null) {
            errors = errors + Util.missingProperty("departureStation", "vonHaltestelle", reader).message
        }
        if (expectedDepartureDateSet == 0 && expectedDepartureDate == null) {
            errors = errors + Util.missingProperty("expectedDepartureDate", "abfahrtDatum", reader).message
        }
        if (expectedDepartureTimeSet == 0 && expectedDepartureTime == null) {
            errors = errors + Util.missingProperty("expectedDepartureTime", "abfahrt", reader).message
        }
        if (actualDepartureDateSet == 0 && actualDepartureDate == null) {
            errors = errors + Util.missingProperty("actualDepartureDate", "abfahrtAktuellDatum", reader).message
        }
        if (actualDepartureTimeSet == 0 && actualDepartureTime == null) {
            errors = errors + Util.missingProperty("actualDepartureTime", "abfahrtAktuell", reader).message
        }
        if (directionSet == 0 && direction == null) {
            errors = errors + Util.missingProperty("direction", "richtung", reader).message
        }
        if (platformSet == 0 && platform == null) {
            errors = errors + Util.missingProperty("platform", "gleis", reader).message
        }
        if (platformChangeSet == 0 && platformChange == null) {
            errors = errors + Util.missingProperty("isPlatformChange", "platformChange", reader).message
        }
        if (cancellationSet == 0 && cancellation == null) {
            errors = errors + Util.missingProperty("isCancellation", "cancellation", reader).message
        }
        if (delayedSet == 0 && delayed == null) {
            errors = errors + Util.missingProperty("isDelayed", "delayed", reader).message
        }
        if (transportNewStopsSet == 0 && transportNewStops == null) {
            errors = errors + Util.missingProperty("hasTransportNewStops", "transportNewStops", reader).message
        }
        if (transportPassageStopsSet == 0 && transportPassageStops == null) {
            errors = errors + Util.missingProperty("hasTransportPassageStops", "transportPassageStops", reader).message
        }
        if (hasAlternativeStopSet == 0 && hasAlternativeStop == null) {
            errors = errors + Util.missingProperty("hasAlternativeStop", "hasAlternativeStop", reader).message
        }
        if (alternativeStopSet == 0 && alternativeStop == null) {
            errors = errors + Util.missingProperty("alternativeStop", "alternativeStop", reader).message
        }
        // Any message aborts here, which is why the non-null assertions below hold: every required
        // local that is still null has added either an unexpected-null or a missing-property
        // message. Example: an object lacking "richtung" and holding "abfahrt": null throws one
        // exception whose text has two lines joined by a newline.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return DepartureDto(
            departureStation = departureStation!!,
            expectedDepartureDate = expectedDepartureDate!!,
            expectedDepartureTime = expectedDepartureTime!!,
            actualDepartureDate = actualDepartureDate!!,
            actualDepartureTime = actualDepartureTime!!,
            direction = direction!!,
            platform = platform!!,
            isPlatformChange = platformChange!!,
            isCancellation = cancellation!!,
            isDelayed = delayed!!,
            hasTransportNewStops = transportNewStops!!,
            hasTransportPassageStops = transportPassageStops!!,
            hasAlternativeStop = hasAlternativeStop!!,
            trainFormation = trainFormation,
            journeyInformation = journeyInformation,
            alternativeStop = alternativeStop!!
        )
    }

    /**
     * Writes every property under its JSON key, in the order of the option list. A null
     * trainFormation or journeyInformation is passed straight to its adapter.
     */
    override fun toJson(writer: JsonWriter, value: DepartureDto?) {
        // A null DTO is refused here. Callers that must write null wrap this adapter with
        // nullSafe(), which handles null itself and hands only non-null values to this method.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vonHaltestelle")
        placeDtoAdapter.toJson(writer, value.departureStation)
        writer.name("abfahrtDatum")
        stringAdapter.toJson(writer, value.expectedDepartureDate)
        writer.name("abfahrt")
        stringAdapter.toJson(writer, value.expectedDepartureTime)
        writer.name("abfahrtAktuellDatum")
        stringAdapter.toJson(writer, value.actualDepartureDate)
        writer.name("abfahrtAktuell")
        stringAdapter.toJson(writer, value.actualDepartureTime)
        writer.name("richtung")
        stringAdapter.toJson(writer, value.direction)
        writer.name("gleis")
        stringAdapter.toJson(writer, value.platform)
        writer.name("platformChange")
        booleanAdapter.toJson(writer, value.isPlatformChange)
        writer.name("cancellation")
        booleanAdapter.toJson(writer, value.isCancellation)
        writer.name("delayed")
        booleanAdapter.toJson(writer, value.isDelayed)
        writer.name("transportNewStops")
        booleanAdapter.toJson(writer, value.hasTransportNewStops)
        writer.name("transportPassageStops")
        booleanAdapter.toJson(writer, value.hasTransportPassageStops)
        writer.name("hasAlternativeStop")
        booleanAdapter.toJson(writer, value.hasAlternativeStop)
        writer.name("zugformation")
        trainFormationAdapter.toJson(writer, value.trainFormation)
        writer.name("zuglauf")
        journeyInformationAdapter.toJson(writer, value.journeyInformation)
        writer.name("alternativeStop")
        booleanAdapter.toJson(writer, value.alternativeStop)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the DTO type, which identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DepartureDto" + ")"
    }
}
