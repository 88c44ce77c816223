/*
 * Maps CarSharingCategoryAvailabilityDto to and from a JSON object with the keys name,
 * availability, electro and fossil. fromJson accepts the keys in any order and skips unknown ones.
 * It gathers every null or absent required value into one error set, then either builds the DTO or
 * throws a single JsonDataException. availability is the only optional key: it is read through a
 * boxed Int adapter, takes JSON null as a value and is never checked for absence. toJson writes
 * the four keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarSharingCategoryAvailabilityDtoJsonAdapter(adapterProvider: Moshi) :
        JsonAdapter<CarSharingCategoryAvailabilityDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("name", "availability", "electro", "fossil")

    private val nameAdapter: JsonAdapter<String> = adapterProvider.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks Moshi for the boxed Integer type, so a JSON null can come back as null
     * instead of having to be a number.
     */
    private val availabilityAdapter: JsonAdapter<Int?> = adapterProvider.adapter(Int::class.javaObjectType, emptySet(),
        "availability")

    /**
     * This adapter serves both electro and fossil, since both are plain Boolean values.
     */
    private val electroAdapter: JsonAdapter<Boolean> = adapterProvider.adapter(Boolean::class.java, emptySet(),
        "electro")

    override fun toString() = "GeneratedJsonAdapter(CarSharingCategoryAvailabilityDto)"

    override fun fromJson(reader: JsonReader): CarSharingCategoryAvailabilityDto? {
        reader.beginObject()
        var name: String? = null
        var availability: Int? = null
        var electro: Boolean? = null
        var fossil: Boolean? = null
        var name_set: Boolean = false
        var electro_set: Boolean = false
        var fossil_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = emptySet()
        while (reader.hasNext()) {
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
                // There is no null check and no _set flag here, so a null or absent availability
                // simply leaves the local at null, which the constructor accepts.
                availability = availabilityAdapter.fromJson(reader)
            }
            2 -> {
                val electroRead = electroAdapter.fromJson(reader)
                if(electroRead != null) {
                    electro = electroRead
                } else {
                    _errSet = JsonErrors.unexpectedNull("electro", "electro", reader, _errSet)
                    electro_set = true
                }
            }
            3 -> {
                // fossil is decoded with the same Boolean adapter as electro, but a null is still
                // filed in the error set under the fossil name.
                val fossilRead = electroAdapter.fromJson(reader)
                if(fossilRead != null) {
                    fossil = fossilRead
                } else {
                    _errSet = JsonErrors.unexpectedNull("fossil", "fossil", reader, _errSet)
                    fossil_set = true
                }
            }
            }
        }
        reader.endObject()
        // Each required key is checked only if no null was already reported for it. For example,
        // input with name and electro but no fossil yields exactly one missing-property entry, for
        // fossil.
        if(!name_set && name == null) {
            _errSet = JsonErrors.missingProperty("name", "name", reader, _errSet)
        }
        if(!electro_set && electro == null) {
            _errSet = JsonErrors.missingProperty("electro", "electro", reader, _errSet)
        }
        if(!fossil_set && fossil == null) {
            _errSet = JsonErrors.missingProperty("fossil", "fossil", reader, _errSet)
        }
        if(_errSet.isEmpty()) {
            return CarSharingCategoryAvailabilityDto(
                name = name!!,
                availability = availability,
                electro = electro!!,
                fossil = fossil!!)
        }
        else {
            throw JsonDataException(_errSet.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarSharingCategoryAvailabilityDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.name("electro")
        electroAdapter.toJson(writer, value_.electro)
        writer.name("fossil")
        electroAdapter.toJson(writer, value_.fossil)
        writer.endObject()
    }
}
