/*
 * Converts M20231103RealtimeInfoConnection to and from a JSON object keyed by abfahrtIstZeit,
 * abfahrtIstDatum, ankunftIstZeit and ankunftIstDatum. Error messages name both the Kotlin
 * property and its JSON key. All four properties are required strings: fromJson records explicit
 * nulls as it reads and reports absent keys after the object closes. It then throws a single
 * JsonDataException with every message if any check failed. toJson writes the four keys in the
 * same order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.pre

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class M20231103RealtimeInfoConnectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<M20231103RealtimeInfoConnection>() {
    /**
     * Positions 0 to 3 here must line up with the when branches in fromJson. For example,
     * abfahrtIstDatum is selected as 1 and fills departureActualDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abfahrtIstZeit",
        "abfahrtIstDatum", "ankunftIstZeit", "ankunftIstDatum")

    /**
     * This one String adapter serves all four properties, despite being requested under the
     * departureActualTime name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "departureActualTime")

    /**
     * Nothing is thrown while the loop runs. Errors pile up in the set so that one exception can
     * list every null or absent key in the object.
     */
    override fun fromJson(reader: JsonReader): M20231103RealtimeInfoConnection {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var departureActualTime: String? = null
        var departureActualDate: String? = null
        var destinationActualTime: String? = null
        var destinationActualDate: String? = null
        // Set when a property was explicitly null, so it is not reported as missing too
        var departureActualTimeNull = false
        var departureActualDateNull = false
        var destinationActualTimeNull = false
        var destinationActualDateNull = false
        while (reader.hasNext()) {
            // Keys outside options come back as -1, and their names and values are skipped. A
            // repeated key overwrites the earlier value, but an error from an earlier null still
            // remains.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("departureActualTime", "abfahrtIstZeit", reader).message
                        departureActualTimeNull = true
                    } else {
                        departureActualTime = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("departureActualDate", "abfahrtIstDatum", reader).message
                        departureActualDateNull = true
                    } else {
                        departureActualDate = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destinationActualTime", "ankunftIstZeit", reader).message
                        destinationActualTimeNull = true
                    } else {
                        destinationActualTime = result
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("destinationActualDate", "ankunftIstDatum", reader).message
                        destinationActualDateNull = true
                    } else {
                        destinationActualDate = result
                    }
                }
            }
        }
        // This consumes the closing brace before checking for absent keys.
        reader.endObject()
        // Example: {"abfahrtIstZeit":"10:00","ankunftIstZeit":null} gives a null error for
        // destinationActualTime. It also gives missing-property errors for departureActualDate and
        // destinationActualDate, which makes three messages.
        if (!departureActualTimeNull && departureActualTime == null) {
            errors = errors + Util.missingProperty("departureActualTime", "abfahrtIstZeit", reader).message
        }
        if (!departureActualDateNull && departureActualDate == null) {
            errors = errors + Util.missingProperty("departureActualDate", "abfahrtIstDatum", reader).message
        }
        if (!destinationActualTimeNull && destinationActualTime == null) {
            errors = errors + Util.missingProperty("destinationActualTime", "ankunftIstZeit", reader).message
        }
        if (!destinationActualDateNull && destinationActualDate == null) {
            errors = errors + Util.missingProperty("destinationActualDate", "ankunftIstDatum", reader).message
        }
        // Reaching the constructor means all four locals were set, so none of the !! assertions
        // can throw.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return M20231103RealtimeInfoConnection(
            departureActualTime = departureActualTime!!,
            departureActualDate = departureActualDate!!,
            destinationActualTime = destinationActualTime!!,
            destinationActualDate = destinationActualDate!!
        )
    }

    /**
     * Passing null throws instead of writing JSON null. A caller that needs null output has to
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: M20231103RealtimeInfoConnection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("abfahrtIstZeit")
        stringAdapter.toJson(writer, value.departureActualTime)
        writer.name("abfahrtIstDatum")
        stringAdapter.toJson(writer, value.departureActualDate)
        writer.name("ankunftIstZeit")
        stringAdapter.toJson(writer, value.destinationActualTime)
        writer.name("ankunftIstDatum")
        stringAdapter.toJson(writer, value.destinationActualDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20231103RealtimeInfoConnection)"
}
