/*
 * Serializes InternationalPrebookedReservationGroupDto to and from JSON using three keys. title
 * and groupDetails are required, and notification may be null or absent. fromJson fills locals in
 * whatever order the keys arrive and flags explicit nulls. It then adds missing-property messages
 * for required keys that never appeared. If any message was gathered, it throws them as one
 * exception; otherwise it constructs the DTO. Each groupDetails element is parsed by the adapter
 * Moshi returns for InternationalPrebookedReservationGroupDetailDto, so a nested failure throws
 * immediately.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedReservationGroupDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedReservationGroupDto>() {
  /**
   * selectName maps "title" to 0, "notification" to 1 and "groupDetails" to 2, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "notification",
      "groupDetails")

  private val titleAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "title")

  /**
   * The nullable type lets notification be null or absent without producing an error.
   */
  private val notificationAdapter: JsonAdapter<NotificationDto?> =
      moshi.adapter(NotificationDto::class.java, emptySet(), "notification")

  private val groupDetailsAdapter:
      JsonAdapter<kotlin.collections.List<InternationalPrebookedReservationGroupDetailDto>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      InternationalPrebookedReservationGroupDetailDto::class.java), emptySet(), "groupDetails")

  override fun fromJson(reader: JsonReader): InternationalPrebookedReservationGroupDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<kotlin.String?> = emptySet()
    var title: kotlin.String? = null
    var titleSetToNull = false
    var notification: NotificationDto? = null
    var groupDetails: kotlin.collections.List<InternationalPrebookedReservationGroupDetailDto>? =
        null
    // Set when groupDetails is explicitly null, so the later absence check skips it and the field
    // is reported once.
    var groupDetailsSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val titleValue = titleAdapter.fromJson(reader)
            if (titleValue == null) {
              errors = errors + Util.unexpectedNull("title", "title", reader).message
              // A null title is recorded but reading continues, so later keys can still add their
              // own messages.
              titleSetToNull = true
            } else {
              title = titleValue
            }
        }
        1 -> {
            // A repeated notification key overwrites the earlier value, and a null overwrites too.
            notification = notificationAdapter.fromJson(reader)
        }
        2 -> {
            // An exception from a nested detail, such as a missing reservations list, leaves this
            // loop at once, and messages already gathered here are lost.
            val groupDetailsValue = groupDetailsAdapter.fromJson(reader)
            if (groupDetailsValue == null) {
              errors = errors + Util.unexpectedNull("groupDetails", "groupDetails", reader).message
              groupDetailsSetToNull = true
            } else {
              groupDetails = groupDetailsValue
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"groupDetails":[]} has no title key, so title stays null with the flag false and
    // this adds the only message.
    if (!titleSetToNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (groupDetails == null && !groupDetailsSetToNull) {
      errors = errors + Util.missingProperty("groupDetails", "groupDetails", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! operators are reached only with an empty error set, so title and groupDetails are
    // non-null.
    return InternationalPrebookedReservationGroupDto(
      title = title!!,
      notification = notification,
      groupDetails = groupDetails!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedReservationGroupDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("notification")
    // A null notification is passed through as null, and the writer's serializeNulls setting
    // decides whether the key appears.
    notificationAdapter.toJson(writer, value.notification)
    writer.name("groupDetails")
    groupDetailsAdapter.toJson(writer, value.groupDetails)
    writer.endObject()
  }

  override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(InternationalPrebookedReservationGroupDto)"
}
