/*
 * Converts LegendItemDto to and from a JSON object keyed icon and localizedDescription. fromJson
 * reads keys in any order through per-field Moshi adapters and skips unknown keys. It gathers
 * every problem with the required description into one set, which is thrown as a single
 * JsonDataException. toJson writes both keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LegendItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegendItemDto>() {
    /**
     * The indices here are what selectName returns, so the when branches in fromJson depend on
     * this order: 0 is icon, 1 is localizedDescription.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "localizedDescription")

    private val iconAdapter: JsonAdapter<IconLibAttribute?> =
        moshi.adapter(IconLibAttribute::class.java, emptySet(), "icon")

    private val localizedDescriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "localizedDescription")

    override fun fromJson(jsonReader: JsonReader): LegendItemDto? {
        jsonReader.beginObject()
        var icon: IconLibAttribute? = null
        var localizedDescription_ : String? = null
        // Set when the key is present with a JSON null, so the missing-property check after the
        // loop does not report the same field a second time.
        var localizedDescriptionWasNull = false

        var propertiesErrorSet: Set<*> = emptySet<String>()

        while (jsonReader.hasNext()) {
            // selectName yields -1 for a key not in options without consuming it, which is why
            // that branch must call skipName before skipValue.
            when (jsonReader.selectName(options)) {
                0 -> icon = iconAdapter.fromJson(jsonReader)
                1 -> {
                    val value = localizedDescriptionAdapter.fromJson(jsonReader)
                    if (value == null) {
                        propertiesErrorSet = JsonErrors.unexpectedNull(
                            "localizedDescription",
                            "localizedDescription",
                            jsonReader,
                            propertiesErrorSet
                        )
                        localizedDescriptionWasNull = true
                    } else {
                        localizedDescription_ = value
                    }
                }
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

            }
        }
        jsonReader.endObject()

        // Example: {"icon":null} never reaches branch 1, so the flag stays false and the value
        // stays null, and a missing-property error is added. With {"localizedDescription":null}
        // the flag was set instead, so only the unexpected-null path was taken.
        if (!localizedDescriptionWasNull && localizedDescription_ == null) {
            propertiesErrorSet = JsonErrors.missingProperty(
                "localizedDescription",
                "localizedDescription",
                jsonReader,
                propertiesErrorSet
            )
        }
        if (propertiesErrorSet.size == 0) {
            return LegendItemDto(icon = icon, localizedDescription = localizedDescription_!!)
        }
        throw JsonDataException(propertiesErrorSet.joinToString(separator = "\n"))
        return null
    }

    override fun toJson(jsonWriter: JsonWriter, legendItemDto: LegendItemDto?) {
        if (legendItemDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        jsonWriter.beginObject()
        jsonWriter.name("icon")
        iconAdapter.toJson(jsonWriter, legendItemDto.icon)
        jsonWriter.name("localizedDescription")
        localizedDescriptionAdapter.toJson(jsonWriter, legendItemDto.localizedDescription)
        jsonWriter.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegendItemDto)"
}
