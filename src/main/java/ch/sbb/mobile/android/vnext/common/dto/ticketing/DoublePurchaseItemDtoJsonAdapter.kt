package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.ArgumentChecker
import com.cyletec.TypeTokenFactory

/**
 * Reads and writes DoublePurchaseItemDto. All five fields are required and must not be null when
 * read.
 */
class DoublePurchaseItemDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<DoublePurchaseItemDto>() {
    /**
     * The order fixes the selectName indices 0 to 4: title, subtitleLines, price, statusMessages,
     * ticketIds.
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
     * This List<String> adapter also reads and writes ticketIds, because both fields have the same
     * element type.
     */
    private val subtitleLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        TypeTokenFactory.newParameterizedType(List::class.java,
            String::class.java),
        emptySet(),
        "subtitleLines")

    private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(
        PriceDto::class.java,
        emptySet(),
        "price"
    )

    private val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> = moshi.adapter(
        TypeTokenFactory.newParameterizedType(List::class.java,
            StatusMessageDto::class.java),
        emptySet(),
        "statusMessages"
    )

    /**
     * Errors are collected across all fields and reported together once the object is closed.
     */
    override fun read(reader: JsonReader): DoublePurchaseItemDto? {
        var reportedTitle: String? = null
        var reportedSubtitleLines: List<String>? = null
        var reportedPrice: PriceDto? = null
        var reportedStatusMessages: List<StatusMessageDto>? = null
        var reportedTicketIds: List<String>? = null
        var localErrorStringBuilder: Set<String> = emptySet()
        // A flag is true when its key held null. That error is already recorded, so the missing
        // check for that field is skipped.
        var nonNullTitle = false
        var nonNullSubtitleLines = false
        var nonNullPrice = false
        var nonNullStatusMessages = false
        var nonNullTicketIds = false

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, a later non-null value replaces an earlier one. An earlier null
            // still leaves its error in the set, so the read fails anyway.
            when (reader.selectName(options)) {
                0 -> {
                    val title: String? = titleAdapter.read(reader)
                    if (title == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val subtitleLines: List<String>? = subtitleLinesAdapter.read(reader)
                    if (subtitleLines == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val price: PriceDto? = priceAdapter.read(reader)
                    if (price == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val statusMessages: List<StatusMessageDto>? = statusMessagesAdapter.read(reader)
                    if (statusMessages == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    // ticketIds goes through subtitleLinesAdapter, since both fields are
                    // List<String>.
                    val ticketIds: List<String>? = subtitleLinesAdapter.read(reader)
                    if (ticketIds == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared is reported as missing. For example, an empty object {} gives
        // five entries, one for each field.
        if (!nonNullTitle && reportedTitle == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("title", "title", reader, localErrorStringBuilder)
        }
        if (!nonNullSubtitleLines && reportedSubtitleLines == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("subtitleLines", "subtitleLines", reader, localErrorStringBuilder)
        }
        if (!nonNullPrice && reportedPrice == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("price", "price", reader, localErrorStringBuilder)
        }
        if (!nonNullStatusMessages && reportedStatusMessages == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("statusMessages", "statusMessages", reader, localErrorStringBuilder)
        }
        if (!nonNullTicketIds && reportedTicketIds == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("ticketIds", "ticketIds", reader, localErrorStringBuilder)
        }

        // Errors are joined with newlines. If fail returns, read yields null.
        return if (localErrorStringBuilder.isNotEmpty()) {
            ArgumentChecker.fail(localErrorStringBuilder.joinToString("\n"))
            null
        } else {
            // These !! rely on an empty error set, which means each of the five values was read as
            // non-null.
            DoublePurchaseItemDto(
                reportedTitle!!,
                reportedSubtitleLines!!,
                reportedPrice!!,
                reportedStatusMessages!!,
                reportedTicketIds!!
            )
        }
    }

    override fun write(
        writer: JsonWriter,
        value_: DoublePurchaseItemDto?
    ) {
        // A null root value goes to Logger4.throwNullValue and is never written as JSON null.
        if (value_ == null) {
            Logger4.throwNullValue()
        } else {
            writer.beginObject()
            writer.name("title")
            titleAdapter.write(writer, value_.title)
            writer.name("subtitleLines")
            subtitleLinesAdapter.write(writer, value_.subtitleLines)
            writer.name("price")
            priceAdapter.write(writer, value_.price)
            writer.name("statusMessages")
            statusMessagesAdapter.write(writer, value_.statusMessages)
            writer.name("ticketIds")
            subtitleLinesAdapter.write(writer, value_.ticketIds)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoublePurchaseItemDto)"
}
