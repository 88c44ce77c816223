/*
 * Reads and writes AcceptGtcDto as a JSON object with keys decision and version, delegating each
 * value to an adapter taken from the Moshi instance. Reading accepts keys in any order, ignores
 * unknown ones and records problems in a set instead of failing early, so one JsonDataException
 * can list every bad field. Writing a non-null value emits both keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AcceptGtcDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcceptGtcDto>() {
    /**
     * selectName returns the index in this list, 0 for decision and 1 for version, which the when
     * branches in fromJson rely on; reordering here means reordering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("decision", "version")

    private val decisionAdapter: JsonAdapter<GtcAcceptance> =
        moshi.adapter<GtcAcceptance>(GtcAcceptance::class.java, emptySet(), "decision")

    private val versionAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "version")

    // Collects every null or missing property before reporting them together.
    override fun fromJson(reader: JsonReader): AcceptGtcDto? {
        reader.beginObject()
        var decision: GtcAcceptance? = null
        var version: String? = null
        var missing: Set<String> = emptySet()
        // A has flag is set only when its key held null, so that key gets the unexpectedNull
        // message and not a second missingProperty one; {"decision": null} yields two messages, an
        // unexpected null for decision and a missing version.
        var hasDecision: Boolean = false
        var hasVersion: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, but a message recorded for an
                    // earlier null stays, so the read still fails.
                    decision = decisionAdapter.fromJson(reader)
                    if (decision == null) {
                        missing = JsonErrors.unexpectedNull("decision", "decision", reader, missing)
                        hasDecision = true
                    }
                }
                1 -> {
                    version = versionAdapter.fromJson(reader)
                    if (version == null) {
                        missing = JsonErrors.unexpectedNull("version", "version", reader, missing)
                        hasVersion = true
                    }
                }
            }
        }
        reader.endObject()

        if (!hasDecision && decision == null) {
            missing = JsonErrors.missingProperty("decision", "decision", reader, missing)
        }
        if (!hasVersion && version == null) {
            missing = JsonErrors.missingProperty("version", "version", reader, missing)
        }

        if (missing.isEmpty()) {
            return AcceptGtcDto(decision!!, version!!)
        } else {
            throw JsonDataException(missing.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: AcceptGtcDto?) {
        // A null value throws NullPointerException; nullable values must be written through
        // nullSafe() as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("decision")
        decisionAdapter.toJson(writer, value.decision)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcceptGtcDto)"
}
