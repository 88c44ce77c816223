/*
 * Reads and writes a CommutingRouteStateDto as a JSON object with the keys "message", "severity"
 * and "showAllConnections". The three delegate adapters are fetched from the Moshi instance once,
 * at construction. fromJson walks the object once and uses options to route each key to its
 * delegate. It collects every null or absent required value as a message, then throws them all
 * together. toJson writes the three keys in a fixed order through the same delegates.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import model.Severity

class CommutingRouteStateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CommutingRouteStateDto>() {

    /**
     * selectName returns the index of the matched name in this list, so the when branches 0, 1 and
     * 2 below must keep the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "severity", "showAllConnections")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")
    private val severityAdapter: JsonAdapter<Severity> = moshi.adapter<Severity>(Severity::class.java, emptySet(), "severity")
    private val showAllConnectionsAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(kotlin.Boolean::class.java, emptySet(), "showAllConnections")

    override fun fromJson(reader: JsonReader): CommutingRouteStateDto {
        var message: String? = null
        var severity: Severity? = null
        var showAllConnections: Boolean? = null
        // A bad flag records a required key that was present but held null. The flag stops the
        // missing-property check after the loop from adding a second message for the same key.
        var badMessage = false
        var badShowAllConnections = false
        // A set, so identical messages are kept only once; it stays empty when the input is valid.
        var exceptions = emptySet<String?>()

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped. A repeated key
            // overwrites the earlier value, but a null at any occurrence still sets the bad flag
            // and ends in an exception.
            when (reader.selectName(options)) {
                0 -> {
                    val messageOrNull = messageAdapter.fromJson(reader)
                    if (messageOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("message", "message", reader).message
                        badMessage = true
                    } else {
                        message = messageOrNull
                    }
                }
                1 -> severity = severityAdapter.fromJson(reader) // Severity can be null, that's why.
                2 -> {
                    val showAllConnectionsOrNull = showAllConnectionsAdapter.fromJson(reader)
                    if (showAllConnectionsOrNull == null) {
                        exceptions = exceptions + Util.unexpectedNull("showAllConnections", "showAllConnections", reader).message
                        badShowAllConnections = true
                    } else {
                        showAllConnections = showAllConnectionsOrNull
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"severity":null} has neither required key, so it yields two
        // missing-property messages joined by a newline into one JsonDataException.
        if (!badMessage && message == null) exceptions = exceptions + Util.missingProperty("message", "message", reader).message
        if (showAllConnections == null && !badShowAllConnections) exceptions = exceptions + Util.missingProperty("showAllConnections", "showAllConnections", reader).message
        if (exceptions.isNotEmpty()) throw JsonDataException(exceptions.joinToString("\n"))
        // The !! cannot fail here: reaching this line means both required values were read as
        // non-null.
        return CommutingRouteStateDto(message!!, severity, showAllConnections!!)
    }

    override fun toJson(writer: JsonWriter, value: CommutingRouteStateDto?) {
        // Writing a null value throws instead of emitting JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("severity")
        severityAdapter.toJson(writer, value.severity)
        writer.name("showAllConnections")
        showAllConnectionsAdapter.toJson(writer, value.showAllConnections)
        writer.endObject()
    }

    /**
     * Capacity 44 is exactly the length of the built text
     * "GeneratedJsonAdapter(CommutingRouteStateDto)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("CommutingRouteStateDto").append(')')
    }
}
