/*
 * Converts JSON objects with the keys "titleLine", "notification" and "accommodations" to and from
 * IpvPrebookedReservationItemDto. Each value is delegated to an adapter taken from the Moshi
 * instance at construction. titleLine and accommodations must be present and non-null, while
 * notification may be absent or null. fromJson records every problem in an insertion-ordered set
 * and throws one JsonDataException after endObject. toJson writes all three keys in declaration
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This class provides deserialization and serialization from/to JSON Objects
 */
public class IpvPrebookedReservationItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<IpvPrebookedReservationItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("titleLine", "notification",
      "accommodations")

  private val titleLineDtoAdapter: JsonAdapter<TicketTitleLineDto> =
      moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

  private val nullableNotificationDtoAdapter: JsonAdapter<NotificationDto?> =
      moshi.adapter(NotificationDto::class.java, emptySet(), "notification")

  /**
   * The parameterized List<AccommodationItemDto> type carries the element type, so Moshi can
   * resolve an adapter for the whole list.
   */
  private val listOfAccommodationItemDtoAdapter:
      JsonAdapter<List<AccommodationItemDto>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, AccommodationItemDto::class.java), emptySet(), "accommodations")

  public override fun fromJson(reader: JsonReader): IpvPrebookedReservationItemDto {
    var titleLine: TicketTitleLineDto? = null
    var notification: NotificationDto? = null
    var accommodations: List<AccommodationItemDto>? = null
    var errors: Set<String?> = emptySet()
    var requireNonNull: TicketTitleLineDto?
    var requireNonNull1: List<AccommodationItemDto>?
    reader.beginObject()
    // Set when a field was present but explicitly null, so it is not also reported as missing
    var titleLineWasNull = false
    var accommodationsWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          requireNonNull = this.titleLineDtoAdapter.fromJson(reader)
          if (requireNonNull == null) {
            titleLineWasNull = true
            errors = errors + Util.unexpectedNull("titleLine", "titleLine", reader).message
          } else {
            titleLine = requireNonNull
          }
        }
        1 -> {
          // There is no null check here: an explicit null and an absent key both leave
          // notification null, and a repeated key keeps its last value.
          notification = this.nullableNotificationDtoAdapter.fromJson(reader)
        }
        2 -> {
          // An empty JSON array gives an empty list and is accepted; only null is rejected.
          requireNonNull1 = this.listOfAccommodationItemDtoAdapter.fromJson(reader)
          if (requireNonNull1 == null) {
            accommodationsWasNull = true
            errors = errors + Util.unexpectedNull("accommodations", "accommodations", reader).message
          } else {
            accommodations = requireNonNull1
          }
        }
      }
    }
    reader.endObject()
    // Example: {"titleLine":{}} without an accommodations key leaves accommodationsWasNull false
    // and accommodations null, so a missing-property error is added and fromJson throws.
    if (titleLineWasNull xor true && titleLine == null) {
      errors = errors + Util.missingProperty("titleLine", "titleLine", reader).message
    }
    if (accommodationsWasNull xor true && accommodations == null) {
      errors = errors + Util.missingProperty("accommodations", "accommodations", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! are guaranteed to succeed, because reaching this point means neither required field
    // recorded an error.
    return IpvPrebookedReservationItemDto(
        titleLine = titleLine!!,
        notification = notification,
        accommodations = accommodations!!
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(IpvPrebookedReservationItemDto)"

  public override fun toJson(writer: JsonWriter, value: IpvPrebookedReservationItemDto?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleLine")
    this.titleLineDtoAdapter.toJson(writer, value.titleLine)
    writer.name("notification")
    // For a null notification, the nullable adapter emits a JSON null. Whether the key stays in
    // the output depends on the writer's serializeNulls setting.
    this.nullableNotificationDtoAdapter.toJson(writer, value.notification)
    writer.name("accommodations")
    this.listOfAccommodationItemDtoAdapter.toJson(writer, value.accommodations)
    writer.endObject()
  }
}
