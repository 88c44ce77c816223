/*
 * Reads and writes GhettoBoxesDto as a JSON object whose only known key is "teaser", and hands the
 * array to a Moshi list adapter for GhettoBoxDto. fromJson records in a bit mask whether the key
 * appeared. When the key is absent, the constructor default applies. When the key holds null, the
 * value goes to JsonErrors and the resulting set is thrown once the object is closed.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GhettoBoxesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GhettoBoxesDto>() {

    val options: JsonReader.Options = JsonReader.Options.of("teaser")

    val teaserAdapter: JsonAdapter<List<GhettoBoxDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, GhettoBoxDto::class.java), emptySet(), "teaser")

    override fun fromJson(reader: JsonReader): GhettoBoxesDto? {
        reader.beginObject()
        var teaser: List<GhettoBoxDto>? = null
        var errorSet = emptySet<String>()
        // This bit mask tracks properties not yet read: starting at -1 sets every bit, and bit 0
        // stands for teaser.
        var isAssigned = -1
        while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    0 -> {
                        val teaserValue = this.teaserAdapter.fromJson(reader)
                        if (teaserValue == null) {
                            errorSet = JsonErrors.unexpectedNull(
                                "teaser",
                                "teaser",
                                reader,
                                errorSet)
                        } else {
                            teaser = teaserValue
                        }
                        // -1 and -2 clears bit 0 and gives -2. This also runs after a null value,
                        // but that case throws before the mask is checked.
                        isAssigned = isAssigned and -2
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        if (errorSet.isEmpty().not()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        // Only -2 means the key was read with a non-null list, so teaser!! holds. When the key was
        // absent, the mask is still -1 and the no-argument constructor supplies emptyList().
        return if (isAssigned == -2) {
            GhettoBoxesDto(
                teaser = teaser!!,
            )
        } else {
            GhettoBoxesDto()
        }
    }

    override fun toJson(writer: JsonWriter, value: GhettoBoxesDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("teaser")
        this.teaserAdapter.toJson(writer, value.teaser)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"GhettoBoxesDto"+")"
    }
}
