/*
 * Reads and writes M20231103Legend JSON with Moshi, matching names through an Options table and
 * skipping unknown ones. fromJson records an explicit null for either list as an error and throws
 * all errors together once the object is closed. A bitmask tracks which list fields appeared, so
 * absent ones fall back to empty lists. toJson rejects a null legend and writes the fields in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class M20231103LegendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<M20231103Legend>() {
    /**
     * The order of these names fixes the indices selectName returns: 0 occupancies, 1 others, 2
     * accessibility.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occupancies", "others",
        "accessibility")

    /**
     * One adapter serves both list fields; its nullable type lets a JSON null come back as null,
     * so fromJson can collect it as an error.
     */
    private val nullableListStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "occupancies")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "accessibility")

    override fun fromJson(reader: JsonReader): M20231103Legend = reader.run {
        // Problems are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        var occupancies: List<String>? = null
        var others: List<String>? = null
        var accessibility: String? = null
        // Every bit starts set; bits 0 and 1 are cleared when occupancies and others are read, so
        // a set bit means that field was absent.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    val value = nullableListStringAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("occupancies", "occupancies", this).message
                    } else {
                        occupancies = value
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    val value = nullableListStringAdapter.fromJson(this)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("others", "others", this).message
                    } else {
                        others = value
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // accessibility has neither a null check nor a missing check, so an absent value
                // and an explicit null both end as null.
                2 -> {
                    accessibility = stringAdapter.fromJson(this)
                }
            }
        }
        endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -4 has every bit set except the two lowest, which means both lists were read. Example:
        // JSON with only others gives -1 and not 2, which is -3, so occupancies takes emptyList()
        // and others keeps the value that was read.
        if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            M20231103Legend(
                occupancies = occupancies!!,
                others = others!!,
                accessibility = accessibility
            )
        } else {
            // Parameters that were not read take their declared defaults
            M20231103Legend(
                occupancies = if ((mask0 and 1) != 0) emptyList() else occupancies!!,
                others = if ((mask0 and 2) != 0) emptyList() else others!!,
                accessibility = accessibility
            )
        }
    }

    /**
     * The three names are always written in the same order; only a null legend as a whole is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: M20231103Legend?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("occupancies")
        nullableListStringAdapter.toJson(writer, value.occupancies)
        writer.name("others")
        nullableListStringAdapter.toJson(writer, value.others)
        writer.name("accessibility")
        stringAdapter.toJson(writer, value.accessibility)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(M20231103Legend)"
}
