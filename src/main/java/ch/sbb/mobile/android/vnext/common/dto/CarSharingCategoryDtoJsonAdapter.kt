/*
 * Converts CarSharingCategoryDto to and from a JSON object with one required string, name.
 * fromJson keeps the last non-null name and gathers null or missing errors into one
 * JsonDataException; toJson writes that single field.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class CarSharingCategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarSharingCategoryDto>() {
    /**
     * selectName returns 0 for the key name and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(CarSharingCategoryDto)"

    override fun fromJson(reader: JsonReader): CarSharingCategoryDto {
        // Null and missing values are collected and reported together after reading.
        var errors: Set<String?> = emptySet()
        var name: String? = null
        // Set when name arrived as JSON null, so that case reports only the unexpected-null error
        // and not also a missing one.
        var nameWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = nameAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameWasNull = true
                    } else {
                        name = value
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} leaves name null with the flag false, adding a missing-property error;
        // {"name":null} was already reported in the loop.
        if (name == null && !nameWasNull) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching here means no error was recorded, so name was set.
        return CarSharingCategoryDto(
            name = name!!
        )
    }

    /**
     * A null value is rejected; callers that must write null need the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CarSharingCategoryDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
