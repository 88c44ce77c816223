/*
 * Reads and writes a TripSearchResponseDto object with Moshi, mapping five JSON names to its
 * fields. fromJson walks the object once and sends each name, by its index in options, to either
 * the shared string adapter or the list-of-trips adapter. Problems are collected into a set and
 * thrown as one JsonDataException after the object is closed. toJson writes the same five names in
 * a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [TripSearchResponseDto].
 */
public class TripSearchResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripSearchResponseDto?>() {
    /**
     * The index of each name here is its branch number in fromJson ("trips" is 2), so reordering
     * or inserting a name must be mirrored in the when branches.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("id",
            "title",
            "trips",
            "earlierContext",
            "laterContext")

    /**
     * This one adapter serves id, title and the two paging contexts, and its nullable type lets
     * any of them be JSON null or absent without adding an error.
     */
    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public val tripsAdapter: JsonAdapter<List<TripDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TripDto::class.java), emptySet(),
            "trips")

    override fun fromJson(reader: JsonReader): TripSearchResponseDto? {
        reader.beginObject()
        // Errors are gathered instead of thrown at once, so that a single exception can report
        // every problem in the object.
        var errors: Set<String> = emptySet()

        var id: String? = null
        var title: String? = null
        var trips: List<TripDto>? = null
        var earlierContext: String? = null
        var laterContext: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, including a misspelled one; that
            // name is then skipped together with its value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> {
                    val value = tripsAdapter.fromJson(reader)
                    // A JSON null for trips is an error, but an absent trips key is not: trips
                    // stays null and becomes an empty list when the DTO is built.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("trips", "trips", reader, errors)
                    } else {
                        trips = value
                    }
                }
                3 -> earlierContext = stringAdapter.fromJson(reader)
                4 -> laterContext = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed before any error is thrown, so the reader has consumed the whole
        // object in both outcomes.
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        // Example: {"id":"a"} yields id "a", trips emptyList(), and null title and contexts.
        return TripSearchResponseDto(trips = trips ?: emptyList(),
                id = id, title = title, earlierContext = earlierContext, laterContext = laterContext)
    }

    override fun toJson(writer: JsonWriter, value_: TripSearchResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All five names are written on every call, null values included; whether a null-valued
        // name appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("trips")
        tripsAdapter.toJson(writer, value_.trips)
        writer.name("earlierContext")
        stringAdapter.toJson(writer, value_.earlierContext)
        writer.name("laterContext")
        stringAdapter.toJson(writer, value_.laterContext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripSearchResponseDto)"
}
