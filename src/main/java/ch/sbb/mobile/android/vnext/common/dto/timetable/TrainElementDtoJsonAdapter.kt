/*
 * Converts a TrainElementDto to and from a JSON object with the keys "type", "passengerClass" and
 * "icons", passing each value to an adapter taken from the Moshi instance given at construction.
 * fromJson accepts the keys in any order and skips unknown ones. It gathers problems with "icons"
 * into a set of messages and throws them together as one JsonDataException once the object is
 * closed. "type" and "passengerClass" may be absent or null, but "icons" must be present and
 * non-null; toJson writes all three keys and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.CarType
import ch.sbb.mobile.android.vnext.common.model.PassengerClass
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TrainElementDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainElementDto>() {
    /**
     * The order of these names fixes the index selectName returns: 0 type, 1 passengerClass, 2
     * icons, so the when branches below must change along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "passengerClass", "icons")

    private val typeAdapter: JsonAdapter<CarType> = moshi.adapter(CarType::class.java,
        emptySet(), "type")

    private val passengerClassAdapter: JsonAdapter<PassengerClass> =
        moshi.adapter(PassengerClass::class.java, emptySet(), "passengerClass")

    /**
     * Types.newParameterizedType builds the runtime type List<IconLibAttribute>, so Moshi supplies
     * a list adapter that decodes each element as IconLibAttribute.
     */
    private val iconsAdapter: JsonAdapter<List<IconLibAttribute>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IconLibAttribute::class.java),
            emptySet(), "icons")

    override fun fromJson(reader: JsonReader): TrainElementDto? {
        var type: CarType? = null
        var passengerClass: PassengerClass? = null
        var icons: List<IconLibAttribute>? = null
        var errorSet: Set<String> = emptySet()
        reader.beginObject()
        // Marks an explicit JSON null for "icons", which is already reported inside the loop, so
        // the check after the loop does not report the same property a second time.
        var missingIcons = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                }
                1 -> {
                    passengerClass = passengerClassAdapter.fromJson(reader)
                }
                2 -> {
                    icons = iconsAdapter.fromJson(reader)
                    if (icons == null) {
                        errorSet = JsonErrors.unexpectedNull(
                            "icons",
                            "icons", reader, errorSet
                        )
                        missingIcons = true
                    }
                }
                -1 -> {
                    // Index -1 means the name is not in options; skipping both the name and its
                    // value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":...} with no icons key leaves icons null and missingIcons false, which
        // records a missing property; {"icons":null} already recorded an unexpected null and set
        // missingIcons, so nothing more is added here.
        if (!missingIcons && icons == null) {
            errorSet = JsonErrors.missingProperty("icons", "icons",
                reader, errorSet)
        }
        if (errorSet.isNotEmpty()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        // icons is non-null here, because every path that leaves it null adds an error and throws
        // above.
        return TrainElementDto(
            carType = type,
            passengerClass = passengerClass,
            attributes = icons!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainElementDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.carType)
        writer.name("passengerClass")
        passengerClassAdapter.toJson(writer, value.passengerClass)
        writer.name("icons")
        // Null entries in attributes are dropped, so the written list can be shorter than the one
        // held in memory.
        iconsAdapter.toJson(writer, value.attributes.filterNotNull())
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TrainElementDto)"
}
