/*
 * Reads and writes TicketGroupDto as a JSON object with seven keys, passing nested lists and
 * objects to Moshi adapters for TicketOptionDto, TicketOptionGroupDto, TicketCheckboxOptionsDto
 * and TicketEmptyGroupReasonDto. fromJson branches on the index selectName returns and requires
 * non-null id, matchingKey and title; the other four keys may be null or absent. Errors are
 * collected across the whole object and thrown together as one JsonDataException. toJson writes
 * the keys back in the same order as names.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Adapters are looked up once per instance and shared by reading and writing.
 */
class TicketGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketGroupDto?>() {
    /**
     * This order sets the indexes matched in fromJson's when, 0 for id through 6 for
     * emptyGroupReason; inserting a name shifts every later branch.
     */
    private val names = JsonReader.Options.of(
        "id",
        "matchingKey",
        "title",
        "options",
        "optionGroups",
        "checkboxOptionGroup",
        "emptyGroupReason"
    )
    /**
     * Shared by id, matchingKey and title; fromJson checks these three for null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for a List of TicketOptionDto with Types.newParameterizedType; the element type is
     * declared nullable here and narrowed by a cast when the DTO is built.
     */
    private val optionsAdapter: JsonAdapter<List<TicketOptionDto?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketOptionDto::class.java), emptySet(), "options")

    private val optionGroupsAdapter: JsonAdapter<List<TicketOptionGroupDto?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketOptionGroupDto::class.java), emptySet(), "optionGroups")

    private val checkboxOptionsAdapter: JsonAdapter<TicketCheckboxOptionsDto?> =
        moshi.adapter(TicketCheckboxOptionsDto::class.java, emptySet(), "checkboxOptionGroup")

    private val emptyGroupReasonAdapter: JsonAdapter<TicketEmptyGroupReasonDto?> =
        moshi.adapter(TicketEmptyGroupReasonDto::class.java, emptySet(), "emptyGroupReason")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketGroupDto)"
    }

    /**
     * Keeps the last value of a repeated key and consumes the whole object, including skipped
     * unknown keys, before it checks for missing fields.
     */
    override fun fromJson(reader: JsonReader): TicketGroupDto? {
        reader.beginObject()
        var set: Set<String?> = emptySet()
        var id: String? = null
        var matchingKey: String? = null
        var title: String? = null
        var list: List<TicketOptionDto?>? = null
        var list2: List<TicketOptionGroupDto?>? = null
        var ticketCheckboxOptionsDTO: TicketCheckboxOptionsDto? = null
        var ticketEmptyGroupReasonDTO: TicketEmptyGroupReasonDto? = null
        // Set on an explicit null, so that field is not reported a second time as missing.
        var idWasNull = false
        var matchingKeyWasNull = false
        var titleWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.names)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        set = JsonErrors.unexpectedNull("id", "id", reader, set)
                        idWasNull = true
                    }
                }
                1 -> {
                    matchingKey = this.stringAdapter.fromJson(reader)
                    if (matchingKey == null) {
                        set = JsonErrors.unexpectedNull("matchingKey", "matchingKey", reader, set)
                        matchingKeyWasNull = true
                    }
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        set = JsonErrors.unexpectedNull("title", "title", reader, set)
                        titleWasNull = true
                    }
                }
                // The four optional keys treat null and absence the same way: the variable stays
                // null.
                3 -> list = this.optionsAdapter.fromJson(reader)
                4 -> list2 = this.optionGroupsAdapter.fromJson(reader)
                5 -> ticketCheckboxOptionsDTO = this.checkboxOptionsAdapter.fromJson(reader)
                6 -> ticketEmptyGroupReasonDTO = this.emptyGroupReasonAdapter.fromJson(reader)
                -1 -> {
                    // -1 means an unknown name; both the name and its value are skipped so the
                    // reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id": "g", "title": null} gives a null error for title and a missing error for
        // matchingKey, and both are thrown together.
        if (!idWasNull && id == null) {
            set = JsonErrors.missingProperty("id", "id", reader, set)
        }
        if (!matchingKeyWasNull && matchingKey == null) {
            set = JsonErrors.missingProperty("matchingKey", "matchingKey", reader, set)
        }
        if (!titleWasNull && title == null) {
            set = JsonErrors.missingProperty("title", "title", reader, set)
        }
        if (set.isEmpty()) {
            // An empty error set means every required value was read
            return TicketGroupDto(id!!, matchingKey!!, title!!, list as List<TicketOptionDto>?, list2 as List<TicketOptionGroupDto>?, ticketCheckboxOptionsDTO, ticketEmptyGroupReasonDTO)
        }
        // The messages are joined with newlines into one exception.
        throw JsonDataException(set.joinToString("\n"))
        return null
    }

    /**
     * Keys are written in a fixed order; the writer's serializeNulls setting decides whether null
     * optional fields are written or dropped, and a null DTO needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, ticketGroupDTO: TicketGroupDto?) {
        if (ticketGroupDTO == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, ticketGroupDTO.id)
        writer.name("matchingKey")
        this.stringAdapter.toJson(writer, ticketGroupDTO.matchingKey)
        writer.name("title")
        this.stringAdapter.toJson(writer, ticketGroupDTO.title)
        writer.name("options")
        this.optionsAdapter.toJson(writer, ticketGroupDTO.options)
        writer.name("optionGroups")
        this.optionGroupsAdapter.toJson(writer, ticketGroupDTO.optionGroups)
        writer.name("checkboxOptionGroup")
        this.checkboxOptionsAdapter.toJson(writer, ticketGroupDTO.checkboxOptionGroup)
        writer.name("emptyGroupReason")
        this.emptyGroupReasonAdapter.toJson(writer, ticketGroupDTO.emptyGroupReason)
        writer.endObject()
    }
}
