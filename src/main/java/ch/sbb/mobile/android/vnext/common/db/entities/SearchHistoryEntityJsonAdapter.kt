/*
 * Converts SearchHistoryEntity to and from JSON with Moshi, field by field. Reading walks the
 * object once, matches each name against a fixed option list and hands the value to a shared
 * string, double or long adapter, skipping unknown keys. Only currentTimeInMs is required. If it
 * is null or absent, the error is collected and thrown as one JsonDataException after the object
 * is closed. Writing emits the nine names in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.db.entities

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchHistoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryEntity>() {
    /**
     * The name order here fixes the indices that selectName returns, which the when branches in
     * fromJson depend on; reordering one side alone would mix up the fields.
     */
    private val options = JsonReader.Options.of(
        "startId",
        "endId",
        "startName",
        "endName",
        "startType",
        "endType",
        "longitude",
        "latitude",
        "currentTimeInMs"
    )

    /**
     * All six string fields share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startId")

    /**
     * javaObjectType gives the boxed Double, so coordinates can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "currentTimeInMs")

    override fun fromJson(reader: JsonReader): SearchHistoryEntity? {
        reader.beginObject()
        var startId: String? = null
        var endId: String? = null
        var startName: String? = null
        var endName: String? = null
        var startType: String? = null
        var endType: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var currentTimeInMs: Long? = null
        // Set when the value was present but null, so it is not reported as missing as well
        var currentTimeInMsWasNull = false
        // Errors are collected so that all of them surface together rather than only the first.
        var message: Set<String> = emptySet()
        while (reader.hasNext()) {
            // A key repeated in the JSON is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to put the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startId = nullableStringAdapter.fromJson(reader)
                1 -> endId = nullableStringAdapter.fromJson(reader)
                2 -> startName = nullableStringAdapter.fromJson(reader)
                3 -> endName = nullableStringAdapter.fromJson(reader)
                4 -> startType = nullableStringAdapter.fromJson(reader)
                5 -> endType = nullableStringAdapter.fromJson(reader)
                6 -> longitude = nullableDoubleAdapter.fromJson(reader)
                7 -> latitude = nullableDoubleAdapter.fromJson(reader)
                8 -> {
                    val _v = longAdapter.fromJson(reader)
                    // A timestamp that is present but null is recorded as an unexpected-null error
                    // and the flag is set; continue then leaves currentTimeInMs unset.
                    if (_v == null) {
                        message = JsonErrors.unexpectedNull("currentTimeInMs", "currentTimeInMs", reader, message)
                        currentTimeInMsWasNull = true
                        continue
                    }
                    currentTimeInMs = _v
                }
            }
        }
        reader.endObject()
        // Example: {"currentTimeInMs":null} yields only the null error, while {} yields only the
        // missing-property error, because the flag suppresses this second check.
        if (!currentTimeInMsWasNull && currentTimeInMs == null) {
            message = JsonErrors.missingProperty("currentTimeInMs", "currentTimeInMs", reader, message)
        }
        // The entity is built only when the error set is empty; otherwise all messages, joined by
        // newlines, go into one JsonDataException.
        if (message.size == 0) {
            return SearchHistoryEntity(
                startId = startId,
                endId = endId,
                startName = startName,
                endName = endName,
                startType = startType,
                endType = endType,
                longitude = longitude,
                latitude = latitude,
                currentTimeInMs = currentTimeInMs!!
            )
        }
        throw JsonDataException(message.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: SearchHistoryEntity?) {
        // A null entity is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Inside the nested run blocks, the name calls go to the writer and the bare field names
        // resolve to the entity's properties.
        writer.run {
            beginObject()
            value.run {
                name("startId")
                nullableStringAdapter.toJson(writer, startId)
                name("endId")
                nullableStringAdapter.toJson(writer, endId)
                name("startName")
                nullableStringAdapter.toJson(writer, startName)
                name("endName")
                nullableStringAdapter.toJson(writer, endName)
                name("startType")
                nullableStringAdapter.toJson(writer, startType)
                name("endType")
                nullableStringAdapter.toJson(writer, endType)
                name("longitude")
                nullableDoubleAdapter.toJson(writer, longitude)
                name("latitude")
                nullableDoubleAdapter.toJson(writer, latitude)
                name("currentTimeInMs")
                longAdapter.toJson(writer, currentTimeInMs)
            }
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(SearchHistoryEntity)"
}
