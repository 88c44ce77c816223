/*
 * Reads and writes RealtimeInfoSectionDto as a JSON object for Moshi. fromJson walks the object
 * once, matches each key against options by position and feeds its value through one of four
 * delegate adapters. It collects every problem in errorList instead of stopping at the first.
 * After the object ends, required fields that were never seen are added as missing, and any
 * collected message aborts the parse with one JsonDataException. toJson writes all seventeen keys
 * back in the same order as options.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi builds this class with its own Moshi instance, and every delegate adapter is fetched from
 * that instance once, at construction, rather than on each read or write.
 */
class RealtimeInfoSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealtimeInfoSectionDto>() {

    /**
     * The position of each name is the index selectName returns, and both the when branches in
     * fromJson and the numbers inside the *Set flag names depend on it; inserting or reordering a
     * key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "abfahrtIstZeit", "abfahrtIstDatum", "ankunftIstZeit", "ankunftIstDatum",
        "abfahrtDelay", "abfahrtDelayAccessibility", "abfahrtCancellation",
        "abfahrtPlatformChange", "abfahrtDelayUndefined",
        "ankunftDelay", "ankunftDelayAccessibility", "ankunftCancellation",
        "ankunftPlatformChange", "ankunftDelayUndefined",
        "cancellationMsg", "cancellationMsgAccessibility",
        "realtimeMeldungen"
    )

    /**
     * Both String delegates are requested with the same type and no qualifiers and differ only in
     * the property name passed; stringAdapter backs the four required strings, whose null results
     * fromJson turns into errors, while stringAdapterNullable backs the optional ones.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "departureActualTime")

    private val stringAdapterNullable = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "departureDelay")

    /**
     * Boolean::class.javaObjectType requests the boxed Boolean, so the result is a Boolean? that
     * fromJson can check for null instead of reading a missing value as false.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet<Annotation>(), "departureCancellation")

    /**
     * Each list element is decoded by the adapter Moshi holds for RealtimeMessageDto; a null
     * result is accepted because realtimeMessages is optional.
     */
    private val nullableRealtimeMessageDtoListAdapter = moshi.adapter<List<RealtimeMessageDto>?>(
        Types.newParameterizedType(List::class.java, RealtimeMessageDto::class.java),
        emptySet(),
        "realtimeMessages"
    )

    /**
     * The reader must be positioned at the start of an object, since beginObject fails otherwise;
     * each local starts null and stays null if its key never appears.
     */
    override fun fromJson(reader: JsonReader): RealtimeInfoSectionDto {
        reader.beginObject()

        var departureActualTime: String? = null
        var departureActualDate: String? = null
        var destinationActualTime: String? = null
        var destinationActualDate: String? = null
        var departureCancellation: Boolean? = null
        var destinationCancellation: Boolean? = null
        var departurePlatformChange: Boolean? = null
        var destinationPlatformChange: Boolean? = null
        var isDepartureDelayUndefined: Boolean? = null
        var isDestinationDelayUndefined: Boolean? = null
        var departureDelay: String? = null
        var destinationDelay: String? = null
        var departureDelayAccessibility: String? = null
        var destinationDelayAccessibility: String? = null
        var cancellationMsg: String? = null
        var cancellationMsgAccessibility: String? = null
        var realTimeMessages: List<RealtimeMessageDto>? = null

        // A set, so identical messages collapse into one; the messages are later joined with
        // newlines. Example: an object lacking abfahrtIstZeit and holding "ankunftCancellation":
        // null ends with two entries, a missing-property message for departureActualTime and an
        // unexpected-null message for destinationCancellation, thrown together.
        val errorList = mutableSetOf<String?>()

        // Each flag marks that its required key was read as an explicit null, which has already
        // produced an unexpected-null message; the checks after the loop then skip the
        // missing-property message for that key, so the problem is not reported twice.
        var abfahrtIstZeit0Set = false
        var abfahrtIstDatum1Set = false
        var ankunftIstZeit2Set = false
        var ankunftIstDatum3Set = false
        var abfahrtCancellation6Set = false
        var abfahrtPlatformChange7Set = false
        var abfahrtDelayUndefined8Set = false
        var ankunftCancellation11Set = false
        var ankunftPlatformChange12Set = false
        var ankunftDelayUndefined13Set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options have both name and value consumed, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A duplicate key overwrites the earlier value, but a message recorded for an
                // earlier null stays in errorList, so the parse still fails even if a later
                // occurrence is non-null.
                0 -> {
                    departureActualTime = stringAdapter.fromJson(reader)
                    if (departureActualTime == null) {
                        errorList.add(unexpectedNull("departureActualTime", "abfahrtIstZeit", reader).message)
                        abfahrtIstZeit0Set = true
                    }
                }
                1 -> {
                    departureActualDate = stringAdapter.fromJson(reader)
                    if (departureActualDate == null) {
                        errorList.add(unexpectedNull("departureActualDate", "abfahrtIstDatum", reader).message)
                        abfahrtIstDatum1Set = true
                    }
                }
                2 -> {
                    destinationActualTime = stringAdapter.fromJson(reader)
                    if (destinationActualTime == null) {
                        errorList.add(unexpectedNull("destinationActualTime", "ankunftIstZeit", reader).message)
                        ankunftIstZeit2Set = true
                    }
                }
                3 -> {
                    destinationActualDate = stringAdapter.fromJson(reader)
                    if (destinationActualDate == null) {
                        errorList.add(unexpectedNull("destinationActualDate", "ankunftIstDatum", reader).message)
                        ankunftIstDatum3Set = true
                    }
                }
                // Optional strings take whatever the adapter returns, null included, with no
                // check; an absent key leaves them null as well.
                4 -> departureDelay = stringAdapterNullable.fromJson(reader)
                5 -> departureDelayAccessibility = stringAdapterNullable.fromJson(reader)
                // Required booleans follow the same pattern as the required strings: a null
                // records an error instead of defaulting to false.
                6 -> {
                    departureCancellation = booleanAdapter.fromJson(reader)
                    if (departureCancellation == null) {
                        errorList.add(unexpectedNull("departureCancellation", "abfahrtCancellation", reader).message)
                        abfahrtCancellation6Set = true
                    }
                }
                7 -> {
                    departurePlatformChange = booleanAdapter.fromJson(reader)
                    if (departurePlatformChange == null) {
                        errorList.add(unexpectedNull("departurePlatformChange", "abfahrtPlatformChange", reader).message)
                        abfahrtPlatformChange7Set = true
                    }
                }
                8 -> {
                    isDepartureDelayUndefined = booleanAdapter.fromJson(reader)
                    if (isDepartureDelayUndefined == null) {
                        errorList.add(unexpectedNull("isDepartureDelayUndefined", "abfahrtDelayUndefined", reader).message)
                        abfahrtDelayUndefined8Set = true
                    }
                }
                9 -> destinationDelay = stringAdapterNullable.fromJson(reader)
                10 -> destinationDelayAccessibility = stringAdapterNullable.fromJson(reader)
                11 -> {
                    destinationCancellation = booleanAdapter.fromJson(reader)
                    if (destinationCancellation == null) {
                        errorList.add(unexpectedNull("destinationCancellation", "ankunftCancellation", reader).message)
                        ankunftCancellation11Set = true
                    }
                }
                12 -> {
                    destinationPlatformChange = booleanAdapter.fromJson(reader)
                    if (destinationPlatformChange == null) {
                        errorList.add(unexpectedNull("destinationPlatformChange", "ankunftPlatformChange", reader).message)
                        ankunftPlatformChange12Set = true
                    }
                }
                13 -> {
                    isDestinationDelayUndefined = booleanAdapter.fromJson(reader)
                    if (isDestinationDelayUndefined == null) {
                        errorList.add(unexpectedNull("isDestinationDelayUndefined", "ankunftDelayUndefined", reader).message)
                        ankunftDelayUndefined13Set = true
                    }
                }
                14 -> cancellationMsg = stringAdapterNullable.fromJson(reader)
                15 -> cancellationMsgAccessibility = stringAdapterNullable.fromJson(reader)
                // A missing or null realtimeMeldungen leaves realTimeMessages null; no empty list
                // is substituted.
                16 -> realTimeMessages = nullableRealtimeMessageDtoListAdapter.fromJson(reader)
                else -> {
                }
            }
        }

        // Consumes the closing brace, leaving the reader just after this object for whatever
        // encloses it.
        reader.endObject()
        // Required properties that were never read are reported as missing.
        if (!abfahrtIstZeit0Set && departureActualTime == null) {
            errorList.add(missingProperty("departureActualTime", "abfahrtIstZeit", reader).message)
        }
        // Example: for an absent abfahrtIstDatum, departureActualDate is null and
        // abfahrtIstDatum1Set is false, so this check fires; had the key been read as null, the
        // flag would be true and this check skipped. Only the ten required keys are checked here.
        if (!abfahrtIstDatum1Set && departureActualDate == null) {
            errorList.add(missingProperty("departureActualDate", "abfahrtIstDatum", reader).message)
        }
        if (!ankunftIstZeit2Set && destinationActualTime == null) {
            errorList.add(missingProperty("destinationActualTime", "ankunftIstZeit", reader).message)
        }
        if (!ankunftIstDatum3Set && destinationActualDate == null) {
            errorList.add(missingProperty("destinationActualDate", "ankunftIstDatum", reader).message)
        }
        if (!abfahrtCancellation6Set && departureCancellation == null) {
            errorList.add(missingProperty("departureCancellation", "abfahrtCancellation", reader).message)
        }
        if (!abfahrtPlatformChange7Set && departurePlatformChange == null) {
            errorList.add(missingProperty("departurePlatformChange", "abfahrtPlatformChange", reader).message)
        }
        if (!abfahrtDelayUndefined8Set && isDepartureDelayUndefined == null) {
            errorList.add(missingProperty("isDepartureDelayUndefined", "abfahrtDelayUndefined", reader).message)
        }
        if (!ankunftCancellation11Set && destinationCancellation == null) {
            errorList.add(missingProperty("destinationCancellation", "ankunftCancellation", reader).message)
        }
        if (!ankunftPlatformChange12Set && destinationPlatformChange == null) {
            errorList.add(missingProperty("destinationPlatformChange", "ankunftPlatformChange", reader).message)
        }
        if (!ankunftDelayUndefined13Set && isDestinationDelayUndefined == null) {
            errorList.add(missingProperty("isDestinationDelayUndefined", "ankunftDelayUndefined", reader).message)
        }

        // All checks finish before this single throw, so the caller sees every problem in this
        // object at once, and no partially filled object is returned.
        if (errorList.isNotEmpty()) {
            throw JsonDataException(errorList.joinToString("\n"))
        }

        // Reaching this point means errorList is empty, which happens only when each of the ten
        // required locals was read with a non-null value, so the !! assertions hold; optional
        // fields pass through as read, possibly null.
        return RealtimeInfoSectionDto(
            departureActualTime = departureActualTime!!,
            departureActualDate = departureActualDate!!,
            destinationActualTime = destinationActualTime!!,
            destinationActualDate = destinationActualDate!!,
            departureCancellation = departureCancellation!!,
            destinationCancellation = destinationCancellation!!,
            departurePlatformChange = departurePlatformChange!!,
            destinationPlatformChange = destinationPlatformChange!!,
            isDepartureDelayUndefined = isDepartureDelayUndefined!!,
            isDestinationDelayUndefined = isDestinationDelayUndefined!!,
            departureDelay = departureDelay,
            destinationDelay = destinationDelay,
            departureDelayAccessibility = departureDelayAccessibility,
            destinationDelayAccessibility = destinationDelayAccessibility,
            cancellationMsg = cancellationMsg,
            cancellationMsgAccessibility = cancellationMsgAccessibility,
            realtimeMessages = realTimeMessages
        )
    }

    /**
     * A null value is rejected here rather than written as a JSON null; nullable use has to go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RealtimeInfoSectionDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seventeen names are written in the same order as options; for nullable fields the
        // delegate writes a null, and the writer's serializeNulls setting decides whether such a
        // key appears in the output.
        writer.beginObject()
        writer.name("abfahrtIstZeit")
        stringAdapter.toJson(writer, value.departureActualTime)
        writer.name("abfahrtIstDatum")
        stringAdapter.toJson(writer, value.departureActualDate)
        writer.name("ankunftIstZeit")
        stringAdapter.toJson(writer, value.destinationActualTime)
        writer.name("ankunftIstDatum")
        stringAdapter.toJson(writer, value.destinationActualDate)
        writer.name("abfahrtDelay")
        stringAdapterNullable.toJson(writer, value.departureDelay)
        writer.name("abfahrtDelayAccessibility")
        stringAdapterNullable.toJson(writer, value.departureDelayAccessibility)
        writer.name("abfahrtCancellation")
        booleanAdapter.toJson(writer, value.departureCancellation)
        writer.name("abfahrtPlatformChange")
        booleanAdapter.toJson(writer, value.departurePlatformChange)
        writer.name("abfahrtDelayUndefined")
        booleanAdapter.toJson(writer, value.isDepartureDelayUndefined)
        writer.name("ankunftDelay")
        stringAdapterNullable.toJson(writer, value.destinationDelay)
        writer.name("ankunftDelayAccessibility")
        stringAdapterNullable.toJson(writer, value.destinationDelayAccessibility)
        writer.name("ankunftCancellation")
        booleanAdapter.toJson(writer, value.destinationCancellation)
        writer.name("ankunftPlatformChange")
        booleanAdapter.toJson(writer, value.destinationPlatformChange)
        writer.name("ankunftDelayUndefined")
        booleanAdapter.toJson(writer, value.isDestinationDelayUndefined)
        writer.name("cancellationMsg")
        stringAdapterNullable.toJson(writer, value.cancellationMsg)
        writer.name("cancellationMsgAccessibility")
        stringAdapterNullable.toJson(writer, value.cancellationMsgAccessibility)
        writer.name("realtimeMeldungen")
        nullableRealtimeMessageDtoListAdapter.toJson(writer, value.realtimeMessages)
        writer.endObject()
    }

    /**
     * This is only a readable label for the adapter; reading and writing do not use it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RealtimeInfoSectionDto)"
    }
}
