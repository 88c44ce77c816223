/*
 * Reads and writes TrainDto JSON objects with Moshi. fromJson decodes direction as optional and
 * trainComponents as required, collects problems in an error set and throws one JsonDataException
 * after endObject. toJson writes both keys in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

// ===== Generated Code! Do not modify manually =====
class TrainDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TrainDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("direction", "trainComponents")
    val directionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")
    /**
     * Types.newParameterizedType builds List<TrainComponentDto>, so each element goes through
     * whatever adapter Moshi has for TrainComponentDto.
     */
    val trainComponentsAdapter: JsonAdapter<List<TrainComponentDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrainComponentDto::class.java), emptySet(), "trainComponents")

    override fun fromJson(reader: JsonReader): TrainDto? {
        reader.beginObject();
        var errors = emptySet<String>()
        var _tmpdirection: String? = null
        var _tmptrainComponents: List<TrainComponentDto>? = null
        // marks that the field was already reported as unexpected null, so it is not also reported as missing
        var trainComponentsIsSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _tmpdirection = directionAdapter.fromJson(reader)
                1 -> {
                    // An empty array is accepted as an empty list; only null here or an absent key
                    // fails.
                    val it = trainComponentsAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("trainComponents", "trainComponents", reader, errors)
                        trainComponentsIsSet = true
                    } else {
                        _tmptrainComponents = it
                    }

                }
                -1 -> {
                    // selectName leaves the unknown name unread, so name and value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // Example: {"direction":"x"} reaches here with the temporary null and the flag false, so
        // trainComponents is reported missing and the throw below fires.
        if (!trainComponentsIsSet and (_tmptrainComponents == null)) {
            errors = JsonErrors.missingProperty("trainComponents", "trainComponents", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // The !! relies on an absent or null trainComponents having left an entry in errors.
        return TrainDto(_tmpdirection, _tmptrainComponents!!)
    }

    override fun toJson(writer: JsonWriter, value: TrainDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)

        writer.name("trainComponents")
        // Each component is written through the list adapter in list order.
        trainComponentsAdapter.toJson(writer, value.trainComponents)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrainDto)"
    }

}
