/*
 * Maps PrebookedReservationGroupDto to and from a JSON object with a required title, an optional
 * notification and a required groupDetails list. Each key's value goes through its own Moshi
 * adapter, built once in the constructor. For groupDetails that is a list adapter whose elements
 * are PrebookedReservationGroupDetailDto. fromJson gathers null and missing errors for title and
 * groupDetails, then either builds the DTO or throws one JsonDataException listing them. toJson
 * writes the three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrebookedReservationGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedReservationGroupDto>() {
    /**
     * The indices 0, 1 and 2 from selectName follow this key order and must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "notification", "groupDetails")

    /**
     * Typed non-null because title is required here; a null result from it is reported as an error
     * in fromJson.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val notificationAdapter: JsonAdapter<NotificationDto?> = moshi.adapter(NotificationDto::class.java, emptySet(), "notification")

    private val groupDetailsAdapter: JsonAdapter<List<PrebookedReservationGroupDetailDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PrebookedReservationGroupDetailDto::class.java), emptySet(), "groupDetails")

    override fun fromJson(reader: JsonReader): PrebookedReservationGroupDto? {
        reader.beginObject()
        var title: String? = null
        var notification: NotificationDto? = null
        var groupDetails: List<PrebookedReservationGroupDetailDto>? = null
        var errors = emptySet<String>()
        // Each flag turns false on an explicit null, so the check after endObject skips that
        // field. As a result, one field never gets both an unexpected-null and a missing-property
        // error.
        var titleIsNonNull = true
        var groupDetailsIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        errors = JsonErrors.unexpectedNull(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                        titleIsNonNull = false
                    }
                }

                1 -> {
                    // notification is optional, so a null or absent value is kept without error.
                    notification = notificationAdapter.fromJson(reader)
                }

                2 -> {
                    groupDetails = groupDetailsAdapter.fromJson(reader)
                    if (groupDetails == null) {
                        errors = JsonErrors.unexpectedNull(
                            "groupDetails",
                            "groupDetails",
                            reader,
                            errors
                        )
                        groupDetailsIsNonNull = false
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"groupDetails":[]} has no title, so this adds one missing-property error and
        // the DTO is not built. By contrast, {"title":null,"groupDetails":[]} already got its
        // single error inside the loop.
        if (titleIsNonNull && title == null) {
            errors = JsonErrors.missingProperty(
                "title",
                "title",
                reader,
                errors
            )
        }
        if (groupDetailsIsNonNull && groupDetails == null) {
            errors = JsonErrors.missingProperty(
                "groupDetails",
                "groupDetails",
                reader,
                errors
            )
        }

        // The !! on title and groupDetails rely on the empty error set, which proves both were
        // read as non-null.
        return if (errors.isEmpty()) {
            PrebookedReservationGroupDto(
                title = title!!,
                notification = notification,
                groupDetails = groupDetails!!
            )
        } else {
            throw JsonDataException(errors.joinToString(
                    separator = "\n"
                ))
            null
        }
    }

    /**
     * Rejects a null DTO with NullPointerException rather than writing JSON null. Callers that
     * need JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrebookedReservationGroupDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("notification")
        notificationAdapter.toJson(writer, value.notification)
        writer.name("groupDetails")
        groupDetailsAdapter.toJson(writer, value.groupDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedReservationGroupDto)"
}
