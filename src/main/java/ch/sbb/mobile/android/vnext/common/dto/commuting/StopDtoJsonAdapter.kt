/*
 * Reads and writes StopDto as a JSON object whose id, name and type keys are all required. id and
 * name share one String adapter, and type uses a PlaceType adapter from the same Moshi instance.
 * fromJson makes one pass, skipping unknown keys and noting any null value. After the loop it adds
 * each key that never appeared. It then either builds the stop or throws one JsonDataException
 * listing every problem. toJson writes the three keys in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NestedBlockDepth", "OVERRIDE_DEPRECATION", "STRING_TEMPLATE_QUOTES")
class StopDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StopDto>() {

    /**
     * Index 0 is id, 1 is name and 2 is type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "type"
    )

    /**
     * This adapter is labelled "id" but also reads and writes name.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * If this adapter returns null for a type value, the stop is rejected as an unexpected null.
     */
    private val placeTypeAdapter = moshi.adapter<PlaceType>(
        PlaceType::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): StopDto? {
        reader.beginObject()
        var __missingProperties: Set<String> = emptySet()
        var id: String? = null
        // Each __missing flag means the key was present with a null value. It keeps the check
        // after the loop from also calling that key absent.
        var id__missing = false
        var name: String? = null
        var name__missing = false
        var type: PlaceType? = null
        var type__missing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // id
                    val nonnullId = stringAdapter.fromJson(reader)
                    if (nonnullId == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "id",
                            "id",
                            reader,
                            __missingProperties
                        )
                        id__missing = true
                    } else {
                        id = nonnullId
                    }
                }

                1 -> { // name
                    val nonnullName = stringAdapter.fromJson(reader)
                    if (nonnullName == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "name",
                            "name",
                            reader,
                            __missingProperties
                        )
                        name__missing = true
                    } else {
                        name = nonnullName
                    }
                }

                2 -> { // type
                    val nonnullType = placeTypeAdapter.fromJson(reader)
                    // A null type, like a null id or name, is recorded and the loop keeps reading,
                    // so later problems are reported too.
                    if (nonnullType == null) {
                        __missingProperties = JsonErrors.unexpectedNull(
                            "type",
                            "type",
                            reader,
                            __missingProperties
                        )
                        type__missing = true
                    } else {
                        type = nonnullType
                    }
                }

                -1 -> { // Unknown data
                    // selectName gives -1 for a key not in options; the name and its whole value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with name and type but no id reaches this point with id null and id__missing
        // false, so a missing-property message is added for id.
        if (!id__missing && id == null) {
            __missingProperties = JsonErrors.missingProperty(
                "id",
                "id",
                reader,
                __missingProperties
            )
        }
        if (!name__missing && name == null) {
            __missingProperties = JsonErrors.missingProperty(
                "name",
                "name",
                reader,
                __missingProperties
            )
        }
        if (!type__missing && type == null) {
            __missingProperties = JsonErrors.missingProperty(
                "type",
                "type",
                reader,
                __missingProperties
            )
        }
        // An empty set means all three values were assigned, so none of the !! can fail.
        if (__missingProperties.isEmpty()) {
            return StopDto(
                id!!,
                name!!,
                type!!
            )
        }
        // Each problem from the loop and from the absence checks becomes one line of the message.
        throw JsonDataException(__missingProperties.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: StopDto?) {
        // A null stop cannot be written directly; nullable values need the nullSafe wrapper named
        // in the message.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        placeTypeAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun toString(): String {
        // This label identifies the adapter in logs and error output.
        return "GeneratedJsonAdapter(StopDto)"
    }
}
