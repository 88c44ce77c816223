/*
 * Converts M20231103ConnectionEntity to and from a JSON object whose keys are the Kotlin property
 * names. fromJson matches each key against the options table by index and gathers every problem
 * into one error set while reading. Only after the whole object is consumed does it report
 * required strings that never arrived, then throws one JsonDataException or builds the entity.
 * toJson writes the same ten keys in declaration order. The nested adapters are resolved once,
 * from the Moshi passed to the constructor, and reused for every call.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.pre

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class M20231103ConnectionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<M20231103ConnectionEntity>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on
     * those positions. Inserting or reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "departure",
        "destination", "vias", "departureTime", "departureDate", "destinationTime",
        "destinationDate", "realtimeInfo", "reconstructionContext")

    /**
     * This one adapter serves all seven required string properties, even though it is requested
     * under the appId name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appId")

    /**
     * This is for the optional vias list. Its result is stored as it comes, with no null or
     * missing check.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "vias")

    /**
     * This decodes the nested object under realtimeInfo, which must itself pass every check in
     * M20231103RealtimeInfoConnectionJsonAdapter. A failure there propagates out of this fromJson.
     */
    private val realtimeInfoAdapter: JsonAdapter<M20231103RealtimeInfoConnection?> =
        moshi.adapter(M20231103RealtimeInfoConnection::class.java, emptySet(), "realtimeInfo")

    /**
     * This is a second String adapter, kept apart for the nullable reconstructionContext, whose
     * null results are accepted without error.
     */
    private val reconstructionContextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reconstructionContext")

    /**
     * Problems are collected instead of thrown at once, so a single exception names every null or
     * missing required property. A JSON value that is not an object fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): M20231103ConnectionEntity {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        // Each of these stays null until its key is read. For a required property, null after the
        // loop means the key was either absent or explicitly null.
        var appId: String? = null
        var departure: String? = null
        var destination: String? = null
        var vias: List<String>? = null
        var departureTime: String? = null
        var departureDate: String? = null
        var destinationTime: String? = null
        var destinationDate: String? = null
        var realtimeInfo: M20231103RealtimeInfoConnection? = null
        var reconstructionContext: String? = null
        // Set when a required property was explicitly null, so it is not reported as missing too
        var appIdNull = false
        var departureNull = false
        var destinationNull = false
        var departureTimeNull = false
        var departureDateNull = false
        var destinationTimeNull = false
        var destinationDateNull = false
        while (reader.hasNext()) {
            // For a key that is not in options, selectName returns -1. Both the name and its value
            // are skipped, so extra keys never fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If appId appears twice, a later non-null value overwrites the earlier one. An
                // error recorded for an earlier null still stays in the set and causes a throw.
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("appId", "appId", reader).message
                        appIdNull = true
                    } else {
                        appId = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("departure", "departure", reader).message
                        departureNull = true
                    } else {
                        departure = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destination", "destination", reader).message
                        destinationNull = true
                    } else {
                        destination = result
                    }
                }
                // vias is optional: an absent key leaves it null and adds no error. realtimeInfo
                // and reconstructionContext below follow the same rule.
                3 -> vias = listOfStringAdapter.fromJson(reader)
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("departureTime", "departureTime", reader).message
                        departureTimeNull = true
                    } else {
                        departureTime = result
                    }
                }
                5 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("departureDate", "departureDate", reader).message
                        departureDateNull = true
                    } else {
                        departureDate = result
                    }
                }
                6 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destinationTime", "destinationTime", reader).message
                        destinationTimeNull = true
                    } else {
                        destinationTime = result
                    }
                }
                7 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destinationDate", "destinationDate", reader).message
                        destinationDateNull = true
                    } else {
                        destinationDate = result
                    }
                }
                8 -> realtimeInfo = realtimeInfoAdapter.fromJson(reader)
                9 -> reconstructionContext = reconstructionContextAdapter.fromJson(reader)
            }
        }
        // This consumes the closing brace, so the reader ends past this object before the
        // post-parse checks.
        reader.endObject()
        // Example: {"appId":null} with no other keys gives one null error for appId plus six
        // missing-property errors for the other required strings. All seven messages are thrown
        // together.
        if (!appIdNull && appId == null) {
            errors = errors + Util.missingProperty("appId", "appId", reader).message
        }
        if (!departureNull && departure == null) {
            errors = errors + Util.missingProperty("departure", "departure", reader).message
        }
        if (!destinationNull && destination == null) {
            errors = errors + Util.missingProperty("destination", "destination", reader).message
        }
        if (!departureTimeNull && departureTime == null) {
            errors = errors + Util.missingProperty("departureTime", "departureTime", reader).message
        }
        if (!departureDateNull && departureDate == null) {
            errors = errors + Util.missingProperty("departureDate", "departureDate", reader).message
        }
        if (!destinationTimeNull && destinationTime == null) {
            errors = errors + Util.missingProperty("destinationTime", "destinationTime", reader).message
        }
        if (!destinationDateNull && destinationDate == null) {
            errors = errors + Util.missingProperty("destinationDate", "destinationDate", reader).message
        }
        // When this check passes, every required local holds a non-null value, so the !!
        // assertions below cannot fail. The messages are joined one per line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return M20231103ConnectionEntity(
            appId = appId!!,
            departure = departure!!,
            destination = destination!!,
            vias = vias,
            departureTime = departureTime!!,
            departureDate = departureDate!!,
            destinationTime = destinationTime!!,
            destinationDate = destinationDate!!,
            realtimeInfo = realtimeInfo,
            reconstructionContext = reconstructionContext
        )
    }

    /**
     * A null entity throws instead of being written as JSON null. The nullable vias, realtimeInfo
     * and reconstructionContext are handed to their adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: M20231103ConnectionEntity?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("departure")
        stringAdapter.toJson(writer, value.departure)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("vias")
        listOfStringAdapter.toJson(writer, value.vias)
        writer.name("departureTime")
        stringAdapter.toJson(writer, value.departureTime)
        writer.name("departureDate")
        stringAdapter.toJson(writer, value.departureDate)
        writer.name("destinationTime")
        stringAdapter.toJson(writer, value.destinationTime)
        writer.name("destinationDate")
        stringAdapter.toJson(writer, value.destinationDate)
        writer.name("realtimeInfo")
        realtimeInfoAdapter.toJson(writer, value.realtimeInfo)
        writer.name("reconstructionContext")
        reconstructionContextAdapter.toJson(writer, value.reconstructionContext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20231103ConnectionEntity)"
}
