package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.CarType
import ch.sbb.mobile.android.vnext.common.model.PassengerClass
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

/**
 * Reads and writes TrainElementDto. Only icons is required; type and passengerClass may be absent
 * or null.
 */
class TrainElementDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<TrainElementDto>() {
    /**
     * The order here fixes the indices that read matches: 0 type, 1 passengerClass, 2 icons.
     */
    private val options: Scheduler3 = Scheduler3.of("type", "passengerClass", "icons")

    private val typeAdapter: JsonAdapter<CarType> = moshi.adapter(CarType::class.java,
        emptySet(), "type")

    private val passengerClassAdapter: JsonAdapter<PassengerClass> =
        moshi.adapter(PassengerClass::class.java, emptySet(), "passengerClass")

    private val iconsAdapter: JsonAdapter<List<IconLibAttribute>> =
        moshi.adapter(TypeTokenFactory.parameterized(List::class.java, IconLibAttribute::class.java),
            emptySet(), "icons")

    override fun read(reader: JsonReader): TrainElementDto? {
        var type: CarType? = null
        var passengerClass: PassengerClass? = null
        var icons: List<IconLibAttribute>? = null
        var errorSet: Set<String> = emptySet()
        reader.beginObject()
        // Set when icons was present but null, so the absent-key check after the loop does not
        // record a second error for the same field.
        var missingIcons = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.read(reader)
                }
                1 -> {
                    passengerClass = passengerClassAdapter.read(reader)
                }
                2 -> {
                    icons = iconsAdapter.read(reader)
                    if (icons == null) {
                        errorSet = TextUtils2.errorSetWithMessage(
                            "icons",
                            "icons", reader, errorSet
                        )
                        missingIcons = true
                    }
                }
                -1 -> {
                    // An unknown name is skipped together with its value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key can only be detected once the whole object has been read.
        if (!missingIcons && icons == null) {
            errorSet = TextUtils2.errorSetFromMessage("icons", "icons",
                reader, errorSet)
        }
        // All errors are collected first and passed on together, one per line; no partial DTO is
        // built.
        if (errorSet.isNotEmpty()) {
            Logger4.raiseError(errorSet.joinToString("\n"))
            return null
        }
        // icons is non-null here, because every path that leaves it null adds to errorSet.
        return TrainElementDto(
            type = type,
            passengerClass = passengerClass,
            icons = icons!!,
        )
    }

    override fun write(writer: JsonWriter, value: TrainElementDto?) {
        if (value == null) {
            ServiceCallDispatcher.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.write(writer, value.type)
        writer.name("passengerClass")
        passengerClassAdapter.write(writer, value.passengerClass)
        writer.name("icons")
        iconsAdapter.write(writer, value.icons)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TrainElementDto)"
}
