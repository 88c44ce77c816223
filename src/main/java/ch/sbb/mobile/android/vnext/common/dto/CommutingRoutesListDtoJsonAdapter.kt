/*
 * Converts a CommutingRoutesListDto to and from a JSON object whose only known key,
 * "commutingRoutes", holds an array of route versions. Each element is read and written by the
 * list adapter that Moshi supplies for List<CommutingRouteVersionDto>. Unknown keys are skipped,
 * and a missing or null list makes fromJson throw a JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CommutingRoutesListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CommutingRoutesListDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commutingRoutes")
    /**
     * newParameterizedType builds the full List<CommutingRouteVersionDto> type, so Moshi supplies
     * an adapter that also converts each element rather than a raw list.
     */
    private val commutingRoutesListAdapter: JsonAdapter<List<CommutingRouteVersionDto>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CommutingRouteVersionDto::class.java), emptySet(),
            "commutingRoutes")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRoutesListDto)"

    override fun fromJson(reader: JsonReader): CommutingRoutesListDto {
        var commutingRoute: List<CommutingRouteVersionDto>? = null
        // This flag marks an explicit JSON null, so the later missing-property check does not add
        // a second message for the same key.
        var commutingRoute_set = false

        reader.beginObject()
        var _errors: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _v0 = commutingRoutesListAdapter.fromJson(reader)
                    if (_v0 == null) {
                        _errors = _errors + Util.unexpectedNull("commutingRoutes", "commutingRoutes", reader).message
                        commutingRoute_set = true
                    } else {
                        commutingRoute = _v0
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next name, so
                    // extra keys in the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} gives a missing-property error, while {"commutingRoutes":null} gives
        // only the unexpected-null error already recorded in the loop.
        if (commutingRoute == null && !commutingRoute_set) {
            _errors = _errors + Util.missingProperty("commutingRoutes", "commutingRoutes", reader).message
        }
        if (_errors.size != 0) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // An empty array is accepted and produces an empty list; only a null or absent key fails.
        return CommutingRoutesListDto(
            commutingRoutes = commutingRoute!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRoutesListDto?) {
        // A null DTO is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commutingRoutes")
        commutingRoutesListAdapter.toJson(writer, value_.commutingRoutes)
        writer.endObject()
    }
}
