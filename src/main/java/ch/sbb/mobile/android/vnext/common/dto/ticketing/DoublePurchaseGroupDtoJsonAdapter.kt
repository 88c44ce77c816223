/*
 * Converts DoublePurchaseGroupDto to and from a JSON object with the keys title, subtitle and
 * items. It gets one Moshi adapter per field once, at construction. Reading walks the object once
 * and keeps the last value seen for each key. Every problem goes into one set of messages, and the
 * DTO is built only when that set is empty; otherwise all messages are thrown together in one
 * JsonDataException. Writing emits the three keys in a fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class DoublePurchaseGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoublePurchaseGroupDto>() {
    /**
     * The order of these keys fixes the indices that selectName returns in fromJson: 0 is title, 1
     * is subtitle and 2 is items. Reordering these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "items"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Typed as nullable because subtitle is the only optional field; fromJson stores whatever this
     * adapter returns without a null check.
     */
    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subtitle"
    )

    private val itemsAdapter: JsonAdapter<List<DoublePurchaseItemDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            DoublePurchaseItemDto::class.java
        ),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): DoublePurchaseGroupDto? {
        var reportedTitle: String? = null
        var reportedSubtitle: String? = null
        var reportedItems: List<DoublePurchaseItemDto>? = null
        // An immutable set that each JsonErrors call replaces, so problems from several keys build
        // up and are all reported at once.
        var localErrorStringBuilder: Set<String> = emptySet()
        // Set only when title was present but explicitly null, which stops the later
        // missing-property check from adding a second report for the same key.
        var nonNullTitle = false
        var nonNullItems = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val title: String? = titleAdapter.fromJson(reader)
                    if (title == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullTitle = true
                    } else {
                        // A repeated key overwrites the earlier value, but a null report made
                        // earlier stays in the set, so {"title":null,"title":"x"} still throws.
                        reportedTitle = title
                    }
                }

                1 -> {
                    reportedSubtitle = subtitleAdapter.fromJson(reader)
                }

                2 -> {
                    val items: List<DoublePurchaseItemDto>? = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "items",
                            "items",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullItems = true
                    } else {
                        reportedItems = items
                    }
                }

                -1 -> {
                    // selectName returned -1 without consuming the name, so the name and then its
                    // whole value, nested arrays or objects included, must both be skipped to keep
                    // the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"subtitle":"s"} has neither required key, so this check and the next each add
        // a missing-property report and the exception message has two lines. With {"title":null},
        // the title check here is skipped because of the flag, and only items is reported missing.
        if (!nonNullTitle && reportedTitle == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("title", "title", reader, localErrorStringBuilder)
        }
        if (!nonNullItems && reportedItems == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("items", "items", reader, localErrorStringBuilder)
        }

        return if (localErrorStringBuilder.isNotEmpty()) {
            throw JsonDataException(localErrorStringBuilder.joinToString("\n"))
            null
        } else {
            // The !! cannot fail here, because an empty error set means both title and items were
            // read as non-null values.
            DoublePurchaseGroupDto(
                reportedTitle!!,
                reportedSubtitle,
                reportedItems!!
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DoublePurchaseGroupDto?
    ) {
        // Only non-null DTOs are written; a caller that needs JSON null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            titleAdapter.toJson(writer, value_.title)
            writer.name("subtitle")
            // A null subtitle is still passed to its adapter; whether the subtitle key then
            // appears depends on the writer's serializeNulls setting.
            subtitleAdapter.toJson(writer, value_.subtitle)
            writer.name("items")
            itemsAdapter.toJson(writer, value_.items)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoublePurchaseGroupDto)"
}
