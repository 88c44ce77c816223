/*
 * Converts JSON objects with six keys to and from IpvPrebookingResponseDto. Four keys are required
 * and non-null: purchaseToken, journey, totalPrice and ticketDetailsGroup. reservationGroup and
 * notification may be null or absent. Each key's value is delegated to an adapter resolved from
 * Moshi at construction. fromJson reads the object once, key order being free, and records every
 * null or missing-key problem before throwing one combined JsonDataException. toJson writes all
 * six keys in the fixed declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class provides deserialization and serialization from/to JSON Objects
 */
public class IpvPrebookingResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<IpvPrebookingResponseDto>() {
  /**
   * Branches 0 to 5 in fromJson follow this name order exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseToken", "journey",
      "reservationGroup", "totalPrice", "ticketDetailsGroup", "notification")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "purchaseToken")

  private val internationalJourneyDtoAdapter: JsonAdapter<InternationalJourneyDto> =
      moshi.adapter(InternationalJourneyDto::class.java, emptySet(), "journey")

  /**
   * This adapter is nullable, so a JSON null for reservationGroup is returned as null instead of
   * being treated as an error.
   */
  private val nullableInternationalPrebookedReservationGroupDtoAdapter:
      JsonAdapter<InternationalPrebookedReservationGroupDto?> =
      moshi.adapter(InternationalPrebookedReservationGroupDto::class.java, emptySet(),
      "reservationGroup")

  private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
      emptySet(), "totalPrice")

  private val internationalPrebookedTicketDetailsGroupDtoAdapter:
      JsonAdapter<InternationalPrebookedTicketDetailsGroupDto> =
      moshi.adapter(InternationalPrebookedTicketDetailsGroupDto::class.java, emptySet(),
      "ticketDetailsGroup")

  private val nullableNotificationWithTitleDtoAdapter: JsonAdapter<NotificationWithTitleDto?> =
      moshi.adapter(NotificationWithTitleDto::class.java, emptySet(), "notification")

  public override fun fromJson(reader: JsonReader): IpvPrebookingResponseDto {
    var purchaseToken: String? = null
    var journey: InternationalJourneyDto? = null
    var reservationGroup: InternationalPrebookedReservationGroupDto? = null
    var totalPrice: PriceDto? = null
    var ticketDetailsGroup: InternationalPrebookedTicketDetailsGroupDto? = null
    var notification: NotificationWithTitleDto? = null
    var errors: Set<String?> = emptySet()
    // Each requireNonNull temporary holds one required field's adapter result until it has been
    // checked for null.
    var requireNonNull: String?
    var requireNonNull1: InternationalJourneyDto?
    var requireNonNull2: PriceDto?
    var requireNonNull3: InternationalPrebookedTicketDetailsGroupDto?
    reader.beginObject()
    // Set when a field was present but explicitly null, so it is not also reported as missing
    var purchaseTokenWasNull = false
    var journeyWasNull = false
    var totalPriceWasNull = false
    var ticketDetailsGroupWasNull = false
    // For a repeated key, a later non-null value overwrites an earlier one. Any null occurrence
    // still leaves an error that makes fromJson throw.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // The pending name must be skipped before its value; otherwise the reader would be
          // misaligned for the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          requireNonNull = this.stringAdapter.fromJson(reader)
          if (requireNonNull == null) {
            purchaseTokenWasNull = true
            errors = errors + Util.unexpectedNull("purchaseToken", "purchaseToken", reader).message
          } else {
            purchaseToken = requireNonNull
          }
        }
        1 -> {
          requireNonNull1 = this.internationalJourneyDtoAdapter.fromJson(reader)
          if (requireNonNull1 == null) {
            journeyWasNull = true
            errors = errors + Util.unexpectedNull("journey", "journey", reader).message
          } else {
            journey = requireNonNull1
          }
        }
        2 -> {
          // null is accepted here and is stored as is.
          reservationGroup = this.nullableInternationalPrebookedReservationGroupDtoAdapter.fromJson(reader)
        }
        3 -> {
          requireNonNull2 = this.priceDtoAdapter.fromJson(reader)
          if (requireNonNull2 == null) {
            totalPriceWasNull = true
            errors = errors + Util.unexpectedNull("totalPrice", "totalPrice", reader).message
          } else {
            totalPrice = requireNonNull2
          }
        }
        4 -> {
          requireNonNull3 = this.internationalPrebookedTicketDetailsGroupDtoAdapter.fromJson(reader)
          if (requireNonNull3 == null) {
            ticketDetailsGroupWasNull = true
            errors = errors + Util.unexpectedNull("ticketDetailsGroup", "ticketDetailsGroup", reader).message
          } else {
            ticketDetailsGroup = requireNonNull3
          }
        }
        5 -> {
          // As with reservationGroup, an explicit null or an absent key both yield a null
          // notification.
          notification = this.nullableNotificationWithTitleDtoAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared adds a missing-property error. Example:
    // {"purchaseToken":"x","journey":{}} ends with two missing-property messages, one for
    // totalPrice and one for ticketDetailsGroup.
    if (purchaseTokenWasNull xor true && purchaseToken == null) {
      errors = errors + Util.missingProperty("purchaseToken", "purchaseToken", reader).message
    }
    if (journeyWasNull xor true && journey == null) {
      errors = errors + Util.missingProperty("journey", "journey", reader).message
    }
    if (totalPriceWasNull xor true && totalPrice == null) {
      errors = errors + Util.missingProperty("totalPrice", "totalPrice", reader).message
    }
    if (ticketDetailsGroupWasNull xor true && ticketDetailsGroup == null) {
      errors = errors + Util.missingProperty("ticketDetailsGroup", "ticketDetailsGroup", reader).message
    }
    // Set plus keeps insertion order. Unexpected-null messages therefore appear in the order the
    // keys were read, followed by missing-property messages in the order of the checks above, one
    // per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot throw: an empty error set means all four required fields were assigned.
    return IpvPrebookingResponseDto(
        purchaseToken = purchaseToken!!,
        journey = journey!!,
        reservationGroup = reservationGroup,
        totalPrice = totalPrice!!,
        ticketDetailsGroup = ticketDetailsGroup!!,
        notification = notification
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(IpvPrebookingResponseDto)"

  public override fun toJson(writer: JsonWriter, value: IpvPrebookingResponseDto?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed and does not depend on the order the keys had when read.
    writer.beginObject()
    writer.name("purchaseToken")
    this.stringAdapter.toJson(writer, value.purchaseToken)
    writer.name("journey")
    this.internationalJourneyDtoAdapter.toJson(writer, value.journey)
    writer.name("reservationGroup")
    // A null reservationGroup is emitted as a JSON null by the nullable adapter.
    this.nullableInternationalPrebookedReservationGroupDtoAdapter.toJson(writer,
        value.reservationGroup)
    writer.name("totalPrice")
    this.priceDtoAdapter.toJson(writer, value.totalPrice)
    writer.name("ticketDetailsGroup")
    this.internationalPrebookedTicketDetailsGroupDtoAdapter.toJson(writer,
        value.ticketDetailsGroup)
    writer.name("notification")
    this.nullableNotificationWithTitleDtoAdapter.toJson(writer, value.notification)
    writer.endObject()
  }
}
