/*
 * Converts PurchaseConfirmationDto to and from JSON with Moshi and treats all six properties as
 * required, with no defaults. fromJson reads keys in any order and dispatches on the index that
 * options gives. For each property it records an unexpected-null error when the value is JSON null
 * and a missing-property error when the key never appears. All errors build up in one set and are
 * thrown together as a JsonDataException; the DTO is built only when the set is empty. toJson
 * writes the six keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unchecked_cast", "DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNUSED_EXPRESSION")
public class PurchaseConfirmationDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<PurchaseConfirmationDto>() {
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PurchaseConfirmationDto").append(')') }
    /**
     * The order of these names sets indices 0 to 5, which the branches and the matching hasCurly
     * flags in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headerImageBlurHash",
        "headerImageUrl", "title", "summary", "items", "notifications")

    /**
     * One String adapter serves headerImageBlurHash, headerImageUrl and title for both reading and
     * writing, though only the first name is passed to it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "headerImageBlurHash")

    private val summaryAdapter: JsonAdapter<ConfirmationSummaryDto> =
        moshi.adapter(ConfirmationSummaryDto::class.java, emptySet(), "summary")

    private val itemsAdapter: JsonAdapter<List<ConfirmationItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConfirmationItemDto::class.java),
        emptySet(), "items")

    private val notificationsAdapter: JsonAdapter<List<NotificationWithTitleDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        NotificationWithTitleDto::class.java), emptySet(), "notifications")

    public override fun fromJson(reader: JsonReader): PurchaseConfirmationDto? {
        var headerImageBlurHash: String? = null
        var headerImageUrl: String? = null
        var title: String? = null
        var summary: ConfirmationSummaryDto? = null
        var items: List<ConfirmationItemDto>? = null
        var notifications: List<NotificationWithTitleDto>? = null
        var missing: Set<String> = emptySet()
        // Each flag is set when its key held JSON null, so the checks after endObject do not add a
        // second, missing-property error for a key that was present.
        var hasCurlyHeaders: Boolean = false
        var hasCurlyImageUrl: Boolean = false
        var hasCurlyTitle: Boolean = false
        var hasCurlySummary: Boolean = false
        var hasCurlyItems: Boolean = false
        var hasCurlyNotifications: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    // selectName leaves an unmatched name in the reader, so unknown keys have both
                    // name and value skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    headerImageBlurHash = this.stringAdapter.fromJson(reader)
                    if (headerImageBlurHash == null) {
                        missing = JsonErrors.unexpectedNull("headerImageBlurHash", "headerImageBlurHash",
                            reader, missing)
                        hasCurlyHeaders = true
                    }
                }
                1 -> {
                    headerImageUrl = this.stringAdapter.fromJson(reader)
                    if (headerImageUrl == null) {
                        missing = JsonErrors.unexpectedNull("headerImageUrl", "headerImageUrl", reader,
                            missing)
                        hasCurlyImageUrl = true
                    }
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        missing = JsonErrors.unexpectedNull("title", "title", reader, missing)
                        hasCurlyTitle = true
                    }
                }
                3 -> {
                    // summary, items and notifications use adapters Moshi resolves for their own
                    // types; any null result from them is reported as an unexpected null.
                    summary = this.summaryAdapter.fromJson(reader)
                    if (summary == null) {
                        missing = JsonErrors.unexpectedNull("summary", "summary", reader, missing)
                        hasCurlySummary = true
                    }
                }
                4 -> {
                    items = this.itemsAdapter.fromJson(reader)
                    if (items == null) {
                        missing = JsonErrors.unexpectedNull("items", "items", reader, missing)
                        hasCurlyItems = true
                    }
                }
                5 -> {
                    notifications = this.notificationsAdapter.fromJson(reader)
                    if (notifications == null) {
                        missing = JsonErrors.unexpectedNull("notifications", "notifications", reader,
                            missing)
                        hasCurlyNotifications = true
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"title":null} ends with title null but hasCurlyTitle set, so title gets
        // one unexpected-null error and the other five keys each get a missing-property error, six
        // messages in all.
        if (hasCurlyHeaders.not() and (headerImageBlurHash==null)) {
            missing = JsonErrors.missingProperty("headerImageBlurHash", "headerImageBlurHash", reader,
                missing)
        }
        if (hasCurlyImageUrl.not() and (headerImageUrl==null)) {
            missing = JsonErrors.missingProperty("headerImageUrl", "headerImageUrl", reader, missing)
        }
        if (hasCurlyTitle.not() and (title==null)) {
            missing = JsonErrors.missingProperty("title", "title", reader, missing)
        }
        if (hasCurlySummary.not() and (summary==null)) {
            missing = JsonErrors.missingProperty("summary", "summary", reader, missing)
        }
        if (hasCurlyItems.not() and (items==null)) {
            missing = JsonErrors.missingProperty("items", "items", reader, missing)
        }
        if (hasCurlyNotifications.not() and (notifications==null)) {
            missing = JsonErrors.missingProperty("notifications", "notifications", reader, missing)
        }
        // An empty set means every local was assigned a non-null value, so the !! casts below
        // cannot throw.
        if (missing.isEmpty()) {
            return PurchaseConfirmationDto(
                headerImageBlurHash = headerImageBlurHash!!,
                headerImageUrl = headerImageUrl!!,
                title = title!!,
                summary = summary!!,
                items = items!!,
                notifications = notifications!!,
            )
        }
        // The messages are joined with newlines, so one exception lists every bad or absent key at
        // once.
        throw JsonDataException(missing.joinToString("\n"))
        return null
    }

    public override fun toJson(writer: JsonWriter, value: PurchaseConfirmationDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("headerImageBlurHash")
            this.stringAdapter.toJson(writer, value.headerImageBlurHash)
            writer.name("headerImageUrl")
            this.stringAdapter.toJson(writer, value.headerImageUrl)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("summary")
            this.summaryAdapter.toJson(writer, value.summary)
            writer.name("items")
            // Lists are written through their list adapters, which pass each element to the
            // adapter for the element type.
            this.itemsAdapter.toJson(writer, value.items)
            writer.name("notifications")
            this.notificationsAdapter.toJson(writer, value.notifications)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
}
