/*
 * Reads and writes CategoryAvailabilityDto as a JSON object with the keys name and availability.
 * fromJson requires a non-null name and treats availability as optional. Any name problem goes
 * into an error set, which becomes one JsonDataException once the whole object has been read.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryAvailabilityDtoJsonAdapter(adapterProvider: Moshi) :
        JsonAdapter<CategoryAvailabilityDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("name", "availability")

    private val nameAdapter: JsonAdapter<String> = adapterProvider.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Integer type is used so that availability may decode as null.
     */
    private val availabilityAdapter: JsonAdapter<Int?> = adapterProvider.adapter(Int::class.javaObjectType, emptySet(),
        "availability")

    override fun toString() = "GeneratedJsonAdapter(CategoryAvailabilityDto)"

    override fun fromJson(reader: JsonReader): CategoryAvailabilityDto? {
        reader.beginObject()
        var name: String? = null
        var availability: Int? = null
        var name_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = emptySet()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped whole, so extra fields in the payload do not
            // cause an error.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                val nameRead = nameAdapter.fromJson(reader)
                if(nameRead != null) {
                    name = nameRead
                } else {
                    _errSet = JsonErrors.unexpectedNull("name", "name", reader, _errSet)
                    name_set = true
                }
            }
            1 -> {
                // A repeated key overwrites the earlier value, so the last availability seen wins,
                // even when it is null.
                availability = availabilityAdapter.fromJson(reader)
            }
            }
        }
        reader.endObject()
        // name_set is true only when name was an explicit null, which was already reported. So
        // this adds the missing-property error only for a name key that never appeared.
        if(!name_set && name == null) {
            _errSet = JsonErrors.missingProperty("name", "name", reader, _errSet)
        }
        if(_errSet.isEmpty()) {
            return CategoryAvailabilityDto(
                name = name!!,
                availability = availability)
        }
        else {
            throw JsonDataException(_errSet.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryAvailabilityDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.endObject()
    }
}
