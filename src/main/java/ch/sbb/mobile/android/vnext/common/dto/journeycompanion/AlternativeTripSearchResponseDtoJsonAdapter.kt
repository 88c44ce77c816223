/*
 * Converts AlternativeTripSearchResponseDto to and from JSON with Moshi. The constructor looks up
 * one delegate adapter per property. fromJson walks the object's keys, hands each known value to
 * its delegate, and collects every null or absent required property into an error set, so it
 * throws all the messages at once instead of stopping at the first. toJson writes the three
 * properties in a fixed order through the same delegates.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlternativeTripSearchResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeTripSearchResponseDto>() {
    /**
     * The order of the keys fixes the indices 0, 1 and 2 that selectName returns and that the when
     * branches below match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusMessage", "currentTransportTypeText", "trip")

    private val statusMessageAdapter: JsonAdapter<StatusMessageDto> =
        moshi.adapter(StatusMessageDto::class.java, emptySet(), "statusMessage")

    /**
     * Declared nullable, and its result is stored without a null check, so
     * currentTransportTypeText may end up null.
     */
    private val currentTransportTypeTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentTransportTypeText")

    private val tripAdapter: JsonAdapter<TripDto> =
        moshi.adapter(TripDto::class.java, emptySet(), "trip")

    override fun fromJson(reader: JsonReader): AlternativeTripSearchResponseDto? {
        var statusMessage: StatusMessageDto? = null
        var currentTransportTypeText: String? = null
        var trip: TripDto? = null
        // Cleared when the key is present with a null value, so the check after the loop doesn't
        // add a second, missing-property message for the same field.
        var statusMessageMissing = true
        // Each JsonErrors call returns the set that replaces this one, so messages pile up across
        // properties.
        var errorsSet: Set<String> = emptySet()
        var tripMissing = true


        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped so the reader stays
            // aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val statusMessageLocal = statusMessageAdapter.fromJson(reader)
                    if (statusMessageLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "statusMessage", "statusMessage", reader, errorsSet
                        )
                        // already reported as an unexpected null
                        statusMessageMissing = false
                    } else {
                        statusMessage = statusMessageLocal
                    }
                }
                1 -> {
                    // An absent key and a null value both leave null here, and neither one is an
                    // error.
                    val currentTransportTypeTextLocal = currentTransportTypeTextAdapter.fromJson(reader)
                    currentTransportTypeText = currentTransportTypeTextLocal
                }
                2 -> {
                    val tripLocal = tripAdapter.fromJson(reader)
                    if (tripLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "trip", "trip", reader, errorsSet
                        )
                        // already reported as an unexpected null
                        tripMissing = false
                    } else {
                        trip = tripLocal
                    }
                }
            }
        }
        reader.endObject()

        // For example, an object without a statusMessage key leaves the flag true and the value
        // null, so a missing-property message is added.
        if (statusMessageMissing && statusMessage == null) {
            errorsSet = JsonErrors.missingProperty("statusMessage", "statusMessage", reader, errorsSet)
        }

        if (tripMissing && trip == null) {
            errorsSet = JsonErrors.missingProperty("trip", "trip", reader, errorsSet)
        }

        // The !! casts below rely on every null required field having passed through
        // unexpectedNull or missingProperty, which feed errorsSet.
        if (errorsSet.isEmpty()) {
            return AlternativeTripSearchResponseDto(
                statusMessage!!,
                currentTransportTypeText,
                trip!!,
            )
        } else {
            // With a repeated key, a later non-null value overwrites an earlier one, but any null
            // occurrence still leaves its message and ends here.
            throw JsonDataException(errorsSet.joinToString(separator = "\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: AlternativeTripSearchResponseDto?) {
        // Called directly with null, it throws instead of writing nothing, so nullable values must
        // go through Moshi's nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("statusMessage")
        statusMessageAdapter.toJson(writer, value.statusMessage)
        writer.name("currentTransportTypeText")
        currentTransportTypeTextAdapter.toJson(writer, value.currentTransportTypeText)
        writer.name("trip")
        tripAdapter.toJson(writer, value.trip)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AlternativeTripSearchResponseDto)"
    }
}
