/*
 * Converts CapacitiesDto to and from a JSON object with the keys categoryDisplay and amount.
 * fromJson walks the object once, keeps each known value in a local and skips unknown keys. It
 * collects problems in an error set rather than stopping at the first one. Only after the object
 * closes does it check for absent keys, then either builds the DTO or throws one JsonDataException
 * that lists every problem. toJson writes both keys in a fixed order, using the same per-field
 * adapters that fromJson reads with.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CapacitiesDtoJsonAdapter(adapterProvider: Moshi) : JsonAdapter<CapacitiesDto>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is categoryDisplay and 1 is
     * amount.
     */
    val options: JsonReader.Options = JsonReader.Options.of("categoryDisplay", "amount")

    private val categoryDisplayAdapter: JsonAdapter<String> = adapterProvider.adapter(String::class.java, emptySet(), "categoryDisplay")

    private val amountAdapter: JsonAdapter<Int> = adapterProvider.adapter(Int::class.java, emptySet(), "amount")

    override fun toString() = "GeneratedJsonAdapter(CapacitiesDto)"

    override fun fromJson(reader: JsonReader): CapacitiesDto? {
        reader.beginObject()
        var categoryDisplay: String? = null
        var amount: Int? = null
        // A _set flag marks a key that was already reported as null, so the missing-property check
        // after the loop does not report it a second time.
        var categoryDisplay_set: Boolean = false
        var amount_set: Boolean = false
        var _errSet: kotlin.collections.Set<String> = emptySet()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options and leaves the name unread,
            // so both the name and its value have to be skipped.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                val categoryDisplayRead = categoryDisplayAdapter.fromJson(reader)
                if(categoryDisplayRead != null) {
                    categoryDisplay = categoryDisplayRead
                } else {
                    _errSet = JsonErrors.unexpectedNull("categoryDisplay", "categoryDisplay", reader, _errSet)
                    categoryDisplay_set = true
                }
            }
            1 -> {
                val amountRead = amountAdapter.fromJson(reader)
                if(amountRead != null) {
                    amount = amountRead
                } else {
                    _errSet = JsonErrors.unexpectedNull("amount", "amount", reader, _errSet)
                    amount_set = true
                }
            }
            }
        }
        reader.endObject()
        if(!categoryDisplay_set && categoryDisplay == null) {
            _errSet = JsonErrors.missingProperty("categoryDisplay", "categoryDisplay", reader, _errSet)
        }
        if(!amount_set && amount == null) {
            _errSet = JsonErrors.missingProperty("amount", "amount", reader, _errSet)
        }
        // For input {"categoryDisplay":null} the set holds an unexpected-null entry for
        // categoryDisplay and a missing-property entry for amount, so the exception message has
        // two lines.
        if(_errSet.isEmpty()) {
            return CapacitiesDto(
                categoryDisplay = categoryDisplay!!,
                amount = amount!!)
        }
        else {
            throw JsonDataException(_errSet.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: CapacitiesDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("categoryDisplay")
        categoryDisplayAdapter.toJson(writer, value_.categoryDisplay)
        writer.name("amount")
        val amountTmp = value_.amount
        amountAdapter.toJson(writer, amountTmp)
        writer.endObject()
    }
}
