/*
 * Converts DoublePurchaseItemDto to and from a JSON object whose five keys are all required and
 * non-null. Each key gets an adapter from Moshi at construction, except ticketIds, which reuses
 * the List<String> adapter built for subtitleLines. fromJson reads the object in one pass and
 * records a message for every null or absent key. It then either throws those messages, joined by
 * newlines, in one JsonDataException or builds the DTO. toJson writes all five keys in declaration
 * order and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class DoublePurchaseItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoublePurchaseItemDto>() {
    /**
     * The position in this list is the index selectName returns: title 0, subtitleLines 1, price
     * 2, statusMessages 3 and ticketIds 4, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitleLines",
        "price",
        "statusMessages",
        "ticketIds")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Serves both string-list fields, subtitleLines and ticketIds, for reading and writing, since
     * the two share the type List<String>.
     */
    private val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            String::class.java),
        emptySet(),
        "subtitleLines")

    private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(
        PriceDto::class.java,
        emptySet(),
        "price"
    )

    private val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            StatusMessageDto::class.java),
        emptySet(),
        "statusMessages"
    )

    override fun fromJson(reader: JsonReader): DoublePurchaseItemDto? {
        var reportedTitle: String? = null
        var reportedSubtitleLines: List<String>? = null
        var reportedPrice: PriceDto? = null
        var reportedStatusMessages: List<StatusMessageDto>? = null
        var reportedTicketIds: List<String>? = null
        // An immutable set replaced on every JsonErrors call; it collects reports from all five
        // keys so that one exception describes every problem.
        var localErrorStringBuilder: Set<String> = emptySet()
        // Each nonNull flag becomes true only when its key held an explicit null, so the final
        // missing-property pass does not report that key a second time.
        var nonNullTitle = false
        var nonNullSubtitleLines = false
        var nonNullPrice = false
        var nonNullStatusMessages = false
        var nonNullTicketIds = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a known key is consumed here and its value is read by the
            // branch's adapter. A key repeated in the object overwrites the earlier value, but any
            // null report already made stays.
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
                        reportedTitle = title
                    }
                }

                1 -> {
                    val subtitleLines: List<String>? = subtitleLinesAdapter.fromJson(reader)
                    if (subtitleLines == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "subtitleLines",
                            "subtitleLines",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullSubtitleLines = true
                    } else {
                        reportedSubtitleLines = subtitleLines
                    }
                }

                2 -> {
                    val price: PriceDto? = priceAdapter.fromJson(reader)
                    if (price == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "price",
                            "price",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullPrice = true
                    } else {
                        reportedPrice = price
                    }
                }

                3 -> {
                    val statusMessages: List<StatusMessageDto>? = statusMessagesAdapter.fromJson(reader)
                    if (statusMessages == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "statusMessages",
                            "statusMessages",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullStatusMessages = true
                    } else {
                        reportedStatusMessages = statusMessages
                    }
                }

                4 -> {
                    // ticketIds goes through subtitleLinesAdapter, the shared List<String>
                    // adapter, and a null here is reported under ticketIds.
                    val ticketIds: List<String>? = subtitleLinesAdapter.fromJson(reader)
                    if (ticketIds == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "ticketIds",
                            "ticketIds",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullTicketIds = true
                    } else {
                        reportedTicketIds = ticketIds
                    }
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whole arrays or objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so every key has been seen. Example:
        // {"title":"t","price":null,"ticketIds":[]} reports price as null, and then subtitleLines
        // and statusMessages as missing, giving three lines in the exception.
        if (!nonNullTitle && reportedTitle == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("title", "title", reader, localErrorStringBuilder)
        }
        if (!nonNullSubtitleLines && reportedSubtitleLines == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("subtitleLines", "subtitleLines", reader, localErrorStringBuilder)
        }
        if (!nonNullPrice && reportedPrice == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("price", "price", reader, localErrorStringBuilder)
        }
        if (!nonNullStatusMessages && reportedStatusMessages == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("statusMessages", "statusMessages", reader, localErrorStringBuilder)
        }
        if (!nonNullTicketIds && reportedTicketIds == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("ticketIds", "ticketIds", reader, localErrorStringBuilder)
        }

        return if (localErrorStringBuilder.isNotEmpty()) {
            throw JsonDataException(localErrorStringBuilder.joinToString("\n"))
            null
        } else {
            // All five !! are safe, because an empty error set means every required key was read
            // with a non-null value.
            DoublePurchaseItemDto(
                reportedTitle!!,
                reportedSubtitleLines!!,
                reportedPrice!!,
                reportedStatusMessages!!,
                reportedTicketIds!!
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DoublePurchaseItemDto?
    ) {
        // Null DTOs are rejected; calling nullSafe() on this adapter is the way to write JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            titleAdapter.toJson(writer, value_.title)
            writer.name("subtitleLines")
            subtitleLinesAdapter.toJson(writer, value_.subtitleLines)
            writer.name("price")
            priceAdapter.toJson(writer, value_.price)
            writer.name("statusMessages")
            statusMessagesAdapter.toJson(writer, value_.statusMessages)
            writer.name("ticketIds")
            // Written with the same List<String> adapter used for subtitleLines, mirroring the
            // read side.
            subtitleLinesAdapter.toJson(writer, value_.ticketIds)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoublePurchaseItemDto)"
}
