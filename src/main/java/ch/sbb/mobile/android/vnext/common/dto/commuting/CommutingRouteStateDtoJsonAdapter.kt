/*
 * Converts CommutingRouteStateDto to and from a JSON object using Moshi. The constructor looks up
 * one child adapter per property type once, and every fromJson and toJson call reuses them.
 * fromJson accepts the keys in any order and skips unknown ones. It collects every null or absent
 * required value into one set and then either builds the object or throws a single
 * JsonDataException listing them all. toJson always writes the three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommutingRouteStateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommutingRouteStateDto>() {
    /**
     * The position of each name is the index selectName returns, and fromJson's when branches
     * match on those indexes, so reordering or inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "severity", "showAllConnections")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * Nullable, so an absent severity and an explicit null severity both end up as null with no
     * error.
     */
    private val nullableCommutingRouteMessageSeverityAdapter: JsonAdapter<CommutingRouteMessageSeverity?> =
        moshi.adapter(CommutingRouteMessageSeverity::class.java, emptySet(), "severity")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showAllConnections")

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteStateDto)"

    override fun fromJson(reader: JsonReader): CommutingRouteStateDto? {
        reader.beginObject()
        var message: String? = null
        var messageSet = false
        var severity: CommutingRouteMessageSeverity? = null
        var showAllConnections: Boolean? = null
        var showAllConnectionsSet = false
        // Error lines for required properties accumulate here, and the set returned by each
        // JsonErrors call replaces it; any entry left after the loop makes fromJson throw instead
        // of building.
        var missingProperties = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options; skipping the name and then
                    // its whole value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        missingProperties = JsonErrors.unexpectedNull("message", "message", reader, missingProperties)
                        // This flag records that message was present but null, so the check after
                        // the loop does not report it a second time as missing. A later duplicate
                        // key with a real string still leaves this error in the set.
                        messageSet = true
                    }
                }

                1 -> severity = nullableCommutingRouteMessageSeverityAdapter.fromJson(reader)
                2 -> {
                    showAllConnections = booleanAdapter.fromJson(reader)
                    if (showAllConnections == null) {
                        missingProperties = JsonErrors.unexpectedNull("showAllConnections", "showAllConnections", reader, missingProperties)
                        showAllConnectionsSet = true
                    }
                }
            }
        }
        reader.endObject()
        // The flag is false and the value is null only when the key never appeared. For example,
        // {"severity":null,"showAllConnections":true} reaches this line for message and then
        // throws.
        if (!messageSet && message == null) {
            missingProperties = JsonErrors.missingProperty("message", "message", reader, missingProperties)
        }
        if (!showAllConnectionsSet && showAllConnections == null) {
            missingProperties = JsonErrors.missingProperty("showAllConnections", "showAllConnections", reader, missingProperties)
        }
        return if (missingProperties.size == 0) {
            // The !! operators cannot fail here, because an empty set means both required values
            // were read as non-null.
            CommutingRouteStateDto(
                message = message!!,
                severity = severity,
                showAllConnections = showAllConnections!!
            )
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRouteStateDto?) {
        // Null is rejected rather than written; to write a null value, callers must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("severity")
        nullableCommutingRouteMessageSeverityAdapter.toJson(writer, value_.severity)
        writer.name("showAllConnections")
        booleanAdapter.toJson(writer, value_.showAllConnections)
        writer.endObject()
    }
}
