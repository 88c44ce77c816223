/*
 * Converts an IPV purchase confirmation between JSON objects and IpvPurchaseConfirmationDto using
 * Moshi, handing each field to an adapter taken from the supplied Moshi at construction. Reading
 * makes one pass over the object and records a message for each required field that arrives as
 * null. It then adds a message for each field that never appeared, and throws one
 * JsonDataException holding all messages if any were recorded. Writing emits all six fields in a
 * fixed order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IpvPurchaseConfirmationDto].
 */
@Suppress("unused")
class IpvPurchaseConfirmationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpvPurchaseConfirmationDto>() {
    /**
     * selectName returns indices 0 to 5 in the order of these names, so reordering them without
     * reordering the when branches in fromJson would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of("headerImageBlurHash", "headerImageUrl", "title", "summary", "items", "notifications")

    /**
     * One String adapter serves headerImageBlurHash, headerImageUrl and title, for both reading
     * and writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "headerImageBlurHash")
    private val summaryAdapter = moshi.adapter<IpvConfirmationSummaryDto>(IpvConfirmationSummaryDto::class.java, emptySet<Annotation>(), "summary")
    private val itemsAdapter =
        moshi.adapter<List<IpvConfirmationItemDto>>(
            Types.newParameterizedType(List::class.java, IpvConfirmationItemDto::class.java),
            emptySet(),
            "items",
        )
    private val notificationAdapter =
        moshi.adapter<List<NotificationWithTitleDto>>(
            Types.newParameterizedType(List::class.java, NotificationWithTitleDto::class.java),
            emptySet(),
            "notifications",
        )

    override fun fromJson(reader: JsonReader): IpvPurchaseConfirmationDto {
        var headerImageBlurHash: String? = null
        var headerImageBlurHashSet = false
        var headerImageUrl: String? = null
        var headerImageUrlSet = false
        var title: String? = null
        var titleSet = false
        var summary: IpvConfirmationSummaryDto? = null
        var summarySet = false
        var items: List<IpvConfirmationItemDto>? = null
        var itemsSet = false
        var notifications: List<NotificationWithTitleDto>? = null
        var notificationsSet = false
        // A set rather than a list, so identical messages are reported once; each += builds a new
        // set.
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headerImageBlurHash = stringAdapter.fromJson(reader)
                    // This flag is true only when the field was present but decoded to null; it
                    // records that unexpectedNull was already reported, so the missing check after
                    // the loop skips this field.
                    headerImageBlurHashSet = headerImageBlurHash == null
                    if (headerImageBlurHashSet) errors += Util.unexpectedNull("headerImageBlurHash", "headerImageBlurHash", reader).message
                }
                1 -> {
                    headerImageUrl = stringAdapter.fromJson(reader)
                    headerImageUrlSet = headerImageUrl == null
                    if (headerImageUrlSet) errors += Util.unexpectedNull("headerImageUrl", "headerImageUrl", reader).message
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    titleSet = title == null
                    if (titleSet) errors += Util.unexpectedNull("title", "title", reader).message
                }
                3 -> {
                    summary = summaryAdapter.fromJson(reader)
                    summarySet = summary == null
                    if (summarySet) errors += Util.unexpectedNull("summary", "summary", reader).message
                }
                4 -> {
                    items = itemsAdapter.fromJson(reader)
                    itemsSet = items == null
                    if (itemsSet) errors += Util.unexpectedNull("items", "items", reader).message
                }
                5 -> {
                    notifications = notificationAdapter.fromJson(reader)
                    notificationsSet = notifications == null
                    if (notificationsSet) errors += Util.unexpectedNull("notifications", "notifications", reader).message
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Adds a missing-property message only when the key never appeared, meaning there is no
        // value and no explicit null. An object holding only title gets five such messages, one
        // for each other field.
        if (!headerImageBlurHashSet && headerImageBlurHash == null) errors += Util.missingProperty("headerImageBlurHash", "headerImageBlurHash", reader).message
        if (!headerImageUrlSet && headerImageUrl == null) errors += Util.missingProperty("headerImageUrl", "headerImageUrl", reader).message
        if (!titleSet && title == null) errors += Util.missingProperty("title", "title", reader).message
        if (!summarySet && summary == null) errors += Util.missingProperty("summary", "summary", reader).message
        if (!itemsSet && items == null) errors += Util.missingProperty("items", "items", reader).message
        if (!notificationsSet && notifications == null) errors += Util.missingProperty("notifications", "notifications", reader).message
        // All messages are joined with newlines into one exception, so a caller sees every problem
        // in the payload at once instead of only the first.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // Reached only when no message was recorded, which means each of the six fields was read
        // as non-null, so the !! assertions below hold.
        @Suppress("RedundantNullableReturnType")
        val result =
            IpvPurchaseConfirmationDto(
                headerImageBlurHash = headerImageBlurHash!!,
                headerImageUrl = headerImageUrl!!,
                title = title!!,
                summary = summary!!,
                items = items!!,
                notifications = notifications!!,
            )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: IpvPurchaseConfirmationDto?,
    ) {
        // Null is refused here rather than written as JSON null; callers serializing a nullable
        // value need the adapter wrapped with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerImageBlurHash")
        stringAdapter.toJson(writer, value.headerImageBlurHash)
        writer.name("headerImageUrl")
        stringAdapter.toJson(writer, value.headerImageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("summary")
        summaryAdapter.toJson(writer, value.summary)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("notifications")
        notificationAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(IpvPurchaseConfirmationDto)"
}
