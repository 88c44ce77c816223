/*
 * Converts CompoundTrainDto to and from a JSON object that holds a list of trains and an
 * operational orientation. The list adapter is built from a parameterized List<TrainDto> type, so
 * each element is decoded by whatever adapter Moshi supplies for TrainDto. The orientation comes
 * from Moshi's adapter for OperationalOrientation. Both keys are required and must be non-null:
 * fromJson records every null or absent key in one error set and throws a JsonDataException
 * listing them all, and otherwise builds the DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.OperationalOrientation
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompoundTrainDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<CompoundTrainDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("trains",
            "operationalOrientation")

    /**
     * Types.newParameterizedType keeps the element type TrainDto, which a plain List::class.java
     * lookup would lose to type erasure.
     */
    private val trainsAdapter: JsonAdapter<List<TrainDto>> = adapterProvider.adapter(Types.newParameterizedType(List::class.java, TrainDto::class.java),
            emptySet(), "trains")

    private val operationalOrientationAdapter: JsonAdapter<OperationalOrientation> =
            adapterProvider.adapter(OperationalOrientation::class.java, emptySet(), "operationalOrientation")

    override fun toString() = "GeneratedJsonAdapter(CompoundTrainDto)"

    override fun fromJson(reader: JsonReader): CompoundTrainDto? {
        reader.beginObject()
        var trains: List<TrainDto>? = null
        var operationalOrientation: OperationalOrientation? = null
        var trains_set: Boolean = false
        var operationalOrientation_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An empty array yields an empty list and is accepted; only a null result from the
                // adapter is reported.
                val trainsRead = trainsAdapter.fromJson(reader)
                if(trainsRead != null) {
                    trains = trainsRead
                } else {
                    _errSet = JsonErrors.unexpectedNull("trains", "trains", reader, _errSet)
                    trains_set = true
                }
            }
            1 -> {
                val operationalOrientationRead = operationalOrientationAdapter.fromJson(reader)
                if(operationalOrientationRead != null) {
                    operationalOrientation = operationalOrientationRead
                } else {
                    // The _set flag stops this key from being reported again as missing after the
                    // loop.
                    _errSet = JsonErrors.unexpectedNull("operationalOrientation", "operationalOrientation", reader, _errSet)
                    operationalOrientation_set = true
                }
            }
            }
        }
        reader.endObject()
        if(!trains_set && trains == null) {
            _errSet = JsonErrors.missingProperty("trains", "trains", reader, _errSet)
        }
        if(!operationalOrientation_set && operationalOrientation == null) {
            _errSet = JsonErrors.missingProperty("operationalOrientation",
                "operationalOrientation", reader, _errSet)
        }
        // For example, an object with only trains present produces one error naming
        // operationalOrientation, and no DTO is built.
        if(_errSet.isEmpty()) {
            return CompoundTrainDto(
                trains = trains!!,
                operationalOrientation = operationalOrientation!!)
        }
        else {
            throw JsonDataException(_errSet.joinToString("\n"))
            return null
        }
    }

    /**
     * A null value throws instead of writing JSON null; Moshi's nullSafe() wrapper handles
     * nullable values before they reach this method.
     */
    override fun toJson(writer: JsonWriter, value_: CompoundTrainDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("trains")
        trainsAdapter.toJson(writer, value_.trains)
        writer.name("operationalOrientation")
        operationalOrientationAdapter.toJson(writer, value_.operationalOrientation)
        writer.endObject()
    }
}
