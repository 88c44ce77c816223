/*
 * Converts an EventsRequest to and from a JSON object whose only known property is "events",
 * handing the list itself to a qualified Moshi adapter. Reading skips unknown properties and
 * collects null or missing-value errors, which are thrown together before the request is built.
 * Writing rejects a null request and emits the single property.
 */
package io.piano.android.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EventsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    // The events list is read and written through a qualified adapter
    private val eventsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types
            .newParameterizedType(
                    MutableList::class.java,
                    String::class.java
            ), setOf(EventsQualifier()), "events")

    override fun fromJson(reader: JsonReader): EventsRequest {
        var eventsSet = false
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var events: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, or the reader would be left
                    // mid-entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    // A null value is recorded as an error; the flag keeps the
                    // missing-property check below from reporting it a second time.
                    events = eventsAdapter.fromJson(reader) ?: run {
                        errors = errors + Util.unexpectedNull("events", "events", reader)
                                .message
                        eventsSet = true
                        // This keeps any value from an earlier duplicate key, e.g.
                        // {"events":["a"],"events":null} leaves ["a"], though the recorded error
                        // still causes a throw.
                        return@run events
                    }
            }
        }
        reader.endObject()
        if (events == null && !eventsSet) {
            errors = errors + Util.missingProperty("events", "events", reader)
                    .message
        }
        // Errors are joined with newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion holds because a null or absent value has already thrown above.
        return EventsRequest(events = events!!)
    }

    override fun toJson(writer: JsonWriter, value: EventsRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        // The qualified adapter decides how the list is encoded.
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventsRequest)"
    }
}
