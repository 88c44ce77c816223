package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NullValueChecks
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

// ===== Generated Code! Do not modify manually =====
class TrainDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<TrainDto>() {
    val options: Scheduler3 = Scheduler3.of("direction", "trainComponents")
    val directionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "direction")
    /**
     * A parameterized List type keeps TrainComponentDto as the element type.
     */
    val trainComponentsAdapter: JsonAdapter<List<TrainComponentDto>> = moshi.adapter(TypeTokenFactory.parameterizedType(List::class.java, TrainComponentDto::class.java), emptySet(), "trainComponents")

    /**
     * trainComponents is required. Only a null or missing list fails, and an empty list is
     * accepted. direction may be null or absent.
     */
    override fun read(reader: JsonReader): TrainDto? {
        reader.beginObject();
        var errors = emptySet<String>()
        var _tmpdirection: String? = null
        var _tmptrainComponents: List<TrainComponentDto>? = null
        // marks that the field was already reported as unexpected null, so it is not also reported as missing
        var trainComponentsIsSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _tmpdirection = directionAdapter.read(reader)
                1 -> {
                    val it = trainComponentsAdapter.read(reader)
                    if (it == null) {
                        errors = BundleUtils.errorSetWithMessage("trainComponents", "trainComponents", reader, errors)
                        trainComponentsIsSet = true
                    } else {
                        _tmptrainComponents = it
                    }

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // A missing key gets its error here, because an explicit null was already reported in the
        // loop.
        if (!trainComponentsIsSet and (_tmptrainComponents == null)) {
            errors = BundleUtils.errorSetFromMessage("trainComponents", "trainComponents", reader, errors)
        }
        if (errors.isNotEmpty()) {
            ArgumentChecker.fail(errors.joinToString("\n"))
            return null
        }
        // This is reached only with no errors, so the list is non-null.
        return TrainDto(_tmpdirection, _tmptrainComponents!!)
    }

    override fun write(writer: JsonWriter, value: TrainDto?) {
        if (value == null) {
            // A null train is refused rather than written.
            NullValueChecks.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("direction")
        directionAdapter.write(writer, value.direction)

        writer.name("trainComponents")
        trainComponentsAdapter.write(writer, value.trainComponents)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrainDto)"
    }

}
