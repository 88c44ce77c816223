/*
 * Reads and writes TrainComponentDto JSON objects with Moshi. fromJson decodes each known key into
 * a local temporary, records problems in an error set and tracks through mask whether occupancy
 * was present. After endObject it checks the two required booleans and throws one
 * JsonDataException on any error. Otherwise it builds the DTO, substituting Occupancy.UNKNOWN when
 * occupancy was absent. toJson writes all six properties in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.Occupancy

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// ===== Generated Code! Do not modify manually =====
class TrainComponentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TrainComponentDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("label", "occupancy", "boardingPosition", "closed", "displayNoPassageIcon", "trainElement")
    /**
     * The same nullable String adapter decodes and encodes both label and boardingPosition.
     */
    val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    val occupancyAdapter: JsonAdapter<Occupancy> = moshi.adapter(Occupancy::class.java, emptySet(), "occupancy")
    /**
     * Taken for the primitive boolean type and shared by closed and displayNoPassageIcon.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "closed")
    val trainElementAdapter: JsonAdapter<TrainElementDto?> = moshi.adapter(TrainElementDto::class.java, emptySet(), "trainElement")

    override fun fromJson(reader: JsonReader): TrainComponentDto? {
        reader.beginObject();
        var errors = emptySet<String>()
        var _tmplabel: String? = null
        // Held as Any? and cast to Occupancy only when the DTO is built.
        var _tmpoccupancy: Any? = null
        var _tmpboardingPosition: String? = null
        var _tmpclosed: Boolean? = null
        var _tmpdisplayNoPassageIcon: Boolean? = null
        var _tmptrainElement: TrainElementDto? = null
        // bit 1 is cleared once "occupancy" was present, otherwise its default applies
        var mask: Int = -1
        // flags mark fields already reported as unexpected null, so they are not also reported as missing
        var closedIsSet = false
        var displayNoPassageIconIsSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _tmplabel = labelAdapter.fromJson(reader)
                1 -> {
                    val it = occupancyAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("occupancy", "occupancy", reader, errors)
                    } else {
                        _tmpoccupancy = it
                        
                    }

                    // Runs whether the value was valid or null: -1 and -3 gives -3, clearing only
                    // the bit of value 2; a null value is still stopped by the error set.
                    mask = mask and -3
                }
                2 -> _tmpboardingPosition = labelAdapter.fromJson(reader)
                3 -> {
                    val it = booleanAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("closed", "closed", reader, errors)
                        closedIsSet = true
                    } else {
                        _tmpclosed = it
                    }

                }
                4 -> {
                    val it = booleanAdapter.fromJson(reader)
                    if (it == null) {
                        errors = JsonErrors.unexpectedNull("displayNoPassageIcon", "displayNoPassageIcon", reader, errors)
                        displayNoPassageIconIsSet = true
                    } else {
                        _tmpdisplayNoPassageIcon = it
                    }

                }
                5 -> _tmptrainElement = trainElementAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // occupancy gets no missingProperty check; its absence is handled by the mask branch
        // below.
        if (!closedIsSet and (_tmpclosed == null)) {
            errors = JsonErrors.missingProperty("closed", "closed", reader, errors)
        }
        if (!displayNoPassageIconIsSet and (_tmpdisplayNoPassageIcon == null)) {
            errors = JsonErrors.missingProperty("displayNoPassageIcon", "displayNoPassageIcon", reader, errors)
        }
        // A null occupancy value is rejected at this throw, through its unexpectedNull entry,
        // before mask is examined.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // mask equals -3 exactly when the occupancy key was read, so the temporary holds a valid
        // Occupancy. With occupancy absent, mask stays -1, -1 and 2 gives 2, and the else branch
        // picks Occupancy.UNKNOWN.
        return if (mask == -3) {
            TrainComponentDto(_tmplabel, _tmpoccupancy as Occupancy, _tmpboardingPosition, _tmpclosed!!, _tmpdisplayNoPassageIcon!!, _tmptrainElement)
        } else {
            val occupancy = _tmpoccupancy as Occupancy?
            TrainComponentDto(_tmplabel, if ((mask and 2) != 0) Occupancy.UNKNOWN else occupancy!!, _tmpboardingPosition, _tmpclosed!!, _tmpdisplayNoPassageIcon!!, _tmptrainElement)
        }
    }

    override fun toJson(writer: JsonWriter, value: TrainComponentDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // label, boardingPosition and trainElement go to their adapters even when null, so the
        // writer's serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)

        writer.name("occupancy")
        occupancyAdapter.toJson(writer, value.occupancy)

        writer.name("boardingPosition")
        labelAdapter.toJson(writer, value.boardingPosition)

        writer.name("closed")
        booleanAdapter.toJson(writer, value.closed)
        writer.name("displayNoPassageIcon")

        booleanAdapter.toJson(writer, value.displayNoPassageIcon)
        writer.name("trainElement")

        trainElementAdapter.toJson(writer, value.trainElement)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrainComponentDto)"
    }

}
