/*
 * Maps JSON objects to TicketOptionGroupDto and back with Moshi. fromJson reads keys in any order,
 * skips unknown ones, and checks the three required properties id, title and optionMatchingKeys
 * twice. A JSON null is recorded as an unexpected null during reading, and a key never seen is
 * recorded as missing after the object closes. No bitmask is needed, because the optional icon and
 * productInformationId end up null whether they are null or absent. All errors are thrown together
 * before any object is built.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class TicketOptionGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketOptionGroupDto>() {
    /**
     * This order gives the indices 0 to 4 that the when in fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "title",
            "optionMatchingKeys", "productInformationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * icon is stored as read, JSON null included, with no null check, since the property is
     * nullable.
     */
    private val iconAdapter: JsonAdapter<TicketOptionGroupIcon> = moshi.adapter(TicketOptionGroupIcon::class.java,
            emptySet(), "icon")

    private val optionMatchingKeysAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
    String::class.java), emptySet(), "optionMatchingKeys")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productInformationId")

    override fun fromJson(reader: JsonReader): TicketOptionGroupDto? {
        reader.beginObject()
        var id: String? = null
        var icon: TicketOptionGroupIcon? = null
        var title: String? = null
        var optionMatchingKeys: List<String>? = null
        var productInformationId: String? = null
        var errors: Set<String> = emptySet()
        // Set when a required property was present but null, so it is not reported as missing too
        var idWasNull = false
        var titleWasNull = false
        var optionMatchingKeysWasNull = false
        // Each pass consumes one name and its value until the object ends.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _stringValue0 = stringAdapter.fromJson(reader)
                    if (_stringValue0 == null) {
                        errors = JsonErrors.unexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = _stringValue0
                    }
                }
                1 -> icon = iconAdapter.fromJson(reader)
                2 -> {
                    val _stringValue2 = stringAdapter.fromJson(reader)
                    if (_stringValue2 == null) {
                        errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = _stringValue2
                    }
                }
                3 -> {
                    val _listValue3 = optionMatchingKeysAdapter.fromJson(reader)
                    if (_listValue3 == null) {
                        errors = JsonErrors.unexpectedNull("optionMatchingKeys", "optionMatchingKeys", reader, errors)
                        optionMatchingKeysWasNull = true
                    } else {
                        optionMatchingKeys = _listValue3
                    }
                }
                // An absent productInformationId and a JSON null both leave it null, which matches
                // the data class default.
                4 -> productInformationId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"x","optionMatchingKeys":[]} leaves id null with idWasNull false, so
        // only a missing-property error for id is added.
        if (!idWasNull && id == null) {
            errors = JsonErrors.missingProperty("id", "id", reader, errors)
        }
        if (!titleWasNull && title == null) {
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        }
        if (!optionMatchingKeysWasNull && optionMatchingKeys == null) {
            errors = JsonErrors.missingProperty("optionMatchingKeys", "optionMatchingKeys",
                    reader, errors)
        }
        // Throwing here means the !! calls below never see null, because each required value is
        // either set or has an error.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
        return TicketOptionGroupDto(id!!, icon, title!!, optionMatchingKeys!!, productInformationId)
    }

    /**
     * Writes all five keys in the order of the options list.
     */
    override fun toJson(writer: JsonWriter, value: TicketOptionGroupDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("optionMatchingKeys")
        optionMatchingKeysAdapter.toJson(writer, value.optionMatchingKeys)
        writer.name("productInformationId")
        nullableStringAdapter.toJson(writer, value.productInformationId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+'('+"TicketOptionGroupDto"+')'
    }
}
