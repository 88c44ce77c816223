/*
 * Converts StopDto to and from JSON with Moshi, and all three properties are required and
 * non-null. fromJson matches each key against the options table and skips unknown keys. It records
 * unexpected nulls during the loop and missing keys after it, then throws them together as one
 * JsonDataException. PlaceType values go through an adapter obtained from Moshi for that enum, and
 * toJson writes id, name and type in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StopDto>() {
    private val options = JsonReader.Options.of("id", "name", "type")

    /**
     * Shared by id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<PlaceType> = moshi.adapter(PlaceType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): StopDto {
        var id: String? = null
        var name: String? = null
        var type: PlaceType? = null
        // Each flag becomes true only when its key held an explicit null, which keeps the later
        // missing check from adding a second message for the same field.
        var id_set = false
        var name_set = false
        var type_set = false

        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        id_set = true
                        errors += Util.unexpectedNull("id", "id", reader).message
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        name_set = true
                        errors += Util.unexpectedNull("name", "name", reader).message
                    }
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        type_set = true
                        errors += Util.unexpectedNull("type", "type", reader).message
                    }
                }
            }
        }
        reader.endObject()

        // Each absent required field yields exactly one message: unexpected-null if sent as null,
        // missing-property if never sent. Example: {"id":"1","type":null} produces a missing error
        // for name and a null error for type.
        if (!id_set && id == null) {
            errors += Util.missingProperty("id", "id", reader).message
        }
        if (!name_set && name == null) {
            errors += Util.missingProperty("name", "name", reader).message
        }
        if (!type_set && type == null) {
            errors += Util.missingProperty("type", "type", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only with all three values non-null, since any null or missing field left an
        // error and threw above.
        return StopDto(
                id = id!!,
                name = name!!,
                type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, value: StopDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StopDto)"
}
