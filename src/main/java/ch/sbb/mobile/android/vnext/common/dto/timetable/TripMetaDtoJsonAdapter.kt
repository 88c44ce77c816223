/*
 * Reads and writes TripMetaDto, whose JSON object must carry id and nextRefresh and may carry
 * geoRouteId. fromJson matches names by index and skips unknown keys. It gathers null and
 * missing-key problems into _errors and throws them as one JsonDataException before building the
 * object. No defaults are involved, so the constructor is called directly. toJson writes the three
 * keys in order and refuses null input.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class TripMetaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TripMetaDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "nextRefresh", "geoRouteId")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested for the primitive long type, which matches the non-null Long property.
     */
    private val nextRefreshAdapter: JsonAdapter<Long> = moshi
        .adapter(Long::class.javaPrimitiveType as Type, emptySet(), "nextRefresh")

    private val geoRouteIdAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "geoRouteId")

    override fun fromJson(reader: JsonReader): TripMetaDto? {
        var id: String? = null
        var idSet = false
        // Held as a boxed Long so that null can mean the key has not been read yet.
        var nextRefresh: Long? = null
        // nextRefreshSet and idSet turn true only when their key held null, which is already in
        // _errors, so the missing check does not repeat it.
        var nextRefreshSet = false
        var geoRouteId: String? = null
        var _errors: Set<*> = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: run {
                        _errors = JsonErrors.unexpectedNull("id", "id", reader, _errors)
                        idSet = true
                        id
                    }
                }
                1 -> {
                    // For a required key, a null result is recorded as an error while the loop
                    // keeps reading.
                    nextRefresh = nextRefreshAdapter.fromJson(reader) ?: run {
                        _errors = JsonErrors.unexpectedNull("nextRefresh", "nextRefresh", reader, _errors)
                        nextRefreshSet = true
                        nextRefresh
                    }
                }
                2 -> geoRouteId = geoRouteIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"nextRefresh": 5} leaves id null with idSet false, so a missing-property
        // error for id is added and the throw below follows.
        if (!idSet && id == null) {
            _errors = JsonErrors.missingProperty("id", "id", reader, _errors)
        }
        if (!nextRefreshSet && nextRefresh == null) {
            _errors = JsonErrors.missingProperty("nextRefresh", "nextRefresh", reader, _errors)
        }
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
            return null
        }
        // Both !! hold because any null required value would have put an error in _errors and
        // thrown above.
        return TripMetaDto(id = id!!, nextRefresh = nextRefresh!!, geoRouteId = geoRouteId)
    }

    override fun toJson(writer: JsonWriter, value: TripMetaDto?) {
        if (value == null) {
            // Null input is rejected; nullable TripMetaDto values need this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("nextRefresh")
        nextRefreshAdapter.toJson(writer, value.nextRefresh)
        writer.name("geoRouteId")
        geoRouteIdAdapter.toJson(writer, value.geoRouteId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripMetaDto)"
}
