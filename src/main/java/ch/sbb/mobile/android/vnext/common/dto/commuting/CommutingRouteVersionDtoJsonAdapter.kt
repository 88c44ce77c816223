/*
 * Maps CommutingRouteVersionDto to and from a JSON object. id and version are required strings
 * read through one shared String adapter, and infobox is optional. fromJson skips unknown keys and
 * records null or absent required values in missingProperties. It then builds the object only if
 * that set is empty, and otherwise throws one JsonDataException listing every problem. toJson
 * writes id, version and infobox in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommutingRouteVersionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommutingRouteVersionDto>() {
    /**
     * Indexes 0 to 2 here correspond to the when branches in fromJson, so the order of names and
     * branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "infobox")
    /**
     * This adapter parses both id and version; the name passed is only its label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableInfoboxRangeDtoAdapter: JsonAdapter<InfoboxRangeDto?> =
        moshi.adapter(InfoboxRangeDto::class.java, emptySet(), "infobox")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteVersionDto)"

    override fun fromJson(reader: JsonReader): CommutingRouteVersionDto? {
        reader.beginObject()
        var id: String? = null
        var idSet = false
        var version: String? = null
        var versionSet = false
        var infobox: InfoboxRangeDto? = null
        var missingProperties = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        missingProperties = JsonErrors.unexpectedNull("id", "id", reader, missingProperties)
                        // Flagging the null here stops the absence check after the loop from
                        // adding a second line for id.
                        idSet = true
                    }
                }

                1 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        missingProperties = JsonErrors.unexpectedNull("version", "version", reader, missingProperties)
                        versionSet = true
                    }
                }

                // A null or absent infobox is allowed and leaves the property null.
                2 -> infobox = nullableInfoboxRangeDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This check is reached with the flag false and a null value only when the key was absent.
        // For example, {"version":"2"} adds a missing-property line for id and then throws.
        if (!idSet && id == null) {
            missingProperties = JsonErrors.missingProperty("id", "id", reader, missingProperties)
        }
        if (!versionSet && version == null) {
            missingProperties = JsonErrors.missingProperty("version", "version", reader, missingProperties)
        }
        // An empty set guarantees that id and version were both read as non-null, which keeps the
        // !! operators from failing.
        return if (missingProperties.size == 0) {
            CommutingRouteVersionDto(
                id = id!!,
                version = version!!,
                infobox = infobox
            )
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRouteVersionDto?) {
        // Writing null is refused here; nullable callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("infobox")
        nullableInfoboxRangeDtoAdapter.toJson(writer, value_.infobox)
        writer.endObject()
    }
}
