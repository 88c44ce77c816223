/*
 * Reads and writes JourneyDto as a JSON object with six named fields, using one String adapter for
 * the five text fields and a TravelClass adapter obtained from Moshi. fromJson walks the object
 * once and matches names by their index in options. It gathers every explicit-null or
 * missing-field problem into a set instead of stopping at the first, and throws a single
 * JsonDataException listing them after the object is closed. toJson writes the same fields in a
 * fixed order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class JourneyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyDto>() {
    /**
     * Index order here must match the when branches in fromJson (0 journeyId through 5
     * travelClass); reordering the names alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("journeyId", "departureStationName",
            "checkinTime", "arrivalStationName", "checkoutTime", "travelClass")

    /**
     * One String adapter serves all five text fields; the field name passed here is what Moshi
     * reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "journeyId")

    private val travelClassAdapter: JsonAdapter<TravelClass> =
            moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

    override fun fromJson(reader: JsonReader): JourneyDto {
        // A Set, so a repeated identical message, such as from a key appearing twice as null, is
        // listed only once.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var journeyId: String? = null
        var departureStationName: String? = null
        var checkinTime: String? = null
        var arrivalStationName: String? = null
        var checkoutTime: String? = null
        var travelClass: TravelClass? = null
        // Fields that were present but explicitly null
        var journeyIdSetToNull = false
        var departureStationNameSetToNull = false
        var checkinTimeSetToNull = false
        var arrivalStationNameSetToNull = false
        var checkoutTimeSetToNull = false
        var travelClassSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("journeyId", "journeyId", reader).message
                        journeyIdSetToNull = true
                        // continue skips the assignment, so the field stays null; the flag stops
                        // the later missing-property check from adding a second message for the
                        // same key.
                        continue
                    }
                    journeyId = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("departureStationName", "departureStationName",
                                reader).message
                        departureStationNameSetToNull = true
                        continue
                    }
                    departureStationName = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("checkinTime", "checkinTime", reader).message
                        checkinTimeSetToNull = true
                        continue
                    }
                    checkinTime = value
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("arrivalStationName", "arrivalStationName",
                                reader).message
                        arrivalStationNameSetToNull = true
                        continue
                    }
                    arrivalStationName = value
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("checkoutTime", "checkoutTime", reader).message
                        checkoutTimeSetToNull = true
                        continue
                    }
                    checkoutTime = value
                }
                5 -> {
                    // Any exception the TravelClass adapter throws propagates directly rather than
                    // joining the errors set.
                    val value = travelClassAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("travelClass", "travelClass", reader).message
                        travelClassSetToNull = true
                        continue
                    }
                    travelClass = value
                }
            }
        }
        reader.endObject()
        // Reached only for absent keys, e.g. JSON without "journeyId" leaves journeyId null and
        // the flag false, giving one missing-property message.
        if (!journeyIdSetToNull && journeyId == null) {
            errors = errors + Util.missingProperty("journeyId", "journeyId", reader).message
        }
        if (!departureStationNameSetToNull && departureStationName == null) {
            errors = errors + Util.missingProperty("departureStationName", "departureStationName",
                    reader).message
        }
        if (!checkinTimeSetToNull && checkinTime == null) {
            errors = errors + Util.missingProperty("checkinTime", "checkinTime", reader).message
        }
        if (!arrivalStationNameSetToNull && arrivalStationName == null) {
            errors = errors + Util.missingProperty("arrivalStationName", "arrivalStationName",
                    reader).message
        }
        if (!checkoutTimeSetToNull && checkoutTime == null) {
            errors = errors + Util.missingProperty("checkoutTime", "checkoutTime", reader).message
        }
        if (!travelClassSetToNull && travelClass == null) {
            errors = errors + Util.missingProperty("travelClass", "travelClass", reader).message
        }
        // An object holding only journeyId gives five missing-property messages, joined by
        // newlines into one exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // The !! operators cannot fail here: with no errors, every field was read with a non-null
        // value.
        return JourneyDto(
            journeyId = journeyId!!,
            departureStationName = departureStationName!!,
            checkinTime = checkinTime!!,
            arrivalStationName = arrivalStationName!!,
            checkoutTime = checkoutTime!!,
            travelClass = travelClass!!
        )
    }

    /**
     * Writing goes through the same adapters used for reading, so reading the output back gives
     * equal fields.
     */
    override fun toJson(writer: JsonWriter, value: JourneyDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.toJson(writer, value.journeyId)
        writer.name("departureStationName")
        stringAdapter.toJson(writer, value.departureStationName)
        writer.name("checkinTime")
        stringAdapter.toJson(writer, value.checkinTime)
        writer.name("arrivalStationName")
        stringAdapter.toJson(writer, value.arrivalStationName)
        writer.name("checkoutTime")
        stringAdapter.toJson(writer, value.checkoutTime)
        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)
        writer.endObject()
    }

    /**
     * The number is only the builder's initial capacity; the returned text is always the same
     * fixed label.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JourneyDto").append(')')
    }
}
