/*
 * Converts TicketGroupInfoDto to and from a JSON object with Moshi, reading keys in any order and
 * writing them in a fixed one. A delegate adapter for each field is fetched once from the Moshi
 * instance at construction and reused on every call. fromJson passes null and missing-field
 * problems into one error set as it reads, and builds the object only when that set is empty;
 * otherwise it fails with the set's messages joined by newlines. The String adapter made for
 * groupId also serves travelDate, validFrom and validUntil in both directions.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketGroupInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketGroupInfoDto>() {
  /**
   * selectName returns the index of a name in this list, so the numbered branches in fromJson
   * depend on this order; inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "orderItemIds", "travelDate",
      "validFrom", "validUntil", "displayInfo", "travelGroup", "notifications", "reservations",
      "showTicketGroupDetails")

  /**
   * The plain String adapter, shared by all four string fields.
   */
  private val groupIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  /**
   * List fields are looked up through a parameterized MutableList type, since Moshi needs the
   * element type at runtime to pick the element adapter.
   */
  private val orderItemIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), "orderItemIds")

  private val displayInfoAdapter: JsonAdapter<TicketDisplayInfoDto> =
      moshi.adapter(TicketDisplayInfoDto::class.java, emptySet(), "displayInfo")

  private val travelGroupAdapter: JsonAdapter<TravelGroupDto> = moshi.adapter(TravelGroupDto::class.java,
      emptySet(), "travelGroup")

  private val notificationsAdapter: JsonAdapter<List<NotificationDto>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, NotificationDto::class.java), emptySet(), "notifications")

  private val reservationsAdapter: JsonAdapter<List<TicketReservationItemDto>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TicketReservationItemDto::class.java), emptySet(),
      "reservations")

  private val showTicketGroupDetailsAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showTicketGroupDetails")

  public override fun toString(): String = "GeneratedJsonAdapter(TicketGroupInfoDto)"

  /**
   * Keys missing from options are skipped together with their values. If any field is null or
   * absent, Kotlin's error() throws IllegalStateException instead of returning.
   */
  public override fun fromJson(reader: JsonReader): TicketGroupInfoDto {
    reader.beginObject()
    // errors is passed into every JsonErrors call and replaced by its result, so problems from all
    // fields are checked together after the object is read.
    var errors: Set<String> = emptySet()
    // Each field has three locals: the value as read, a flag set when that value was JSON null,
    // and the selector copy that is filled only after the missing-field check.
    var groupIdInfixSelector: String? = null
    var hasGroupId = false
    var groupIdNullable: String? = null
    var orderItemIdsInfixSelector: List<String>? = null
    var hasOrderItemIds = false
    var orderItemIdsNullable: List<String>? = null
    var travelDateInfixSelector: String? = null
    var hasTravelDate = false
    var travelDateNullable: String? = null
    var validFromInfixSelector: String? = null
    var hasValidFrom = false
    var validFromNullable: String? = null
    var validUntilInfixSelector: String? = null
    var hasValidUntil = false
    var validUntilNullable: String? = null
    var displayInfoInfixSelector: TicketDisplayInfoDto? = null
    var hasDisplayInfo = false
    var displayInfoNullable: TicketDisplayInfoDto? = null
    var travelGroupInfixSelector: TravelGroupDto? = null
    var hasTravelGroup = false
    var travelGroupNullable: TravelGroupDto? = null
    var notificationsInfixSelector: List<NotificationDto>? = null
    var hasNotifications = false
    var notificationsNullable: List<NotificationDto>? = null
    var reservationsInfixSelector: List<TicketReservationItemDto>? = null
    var hasReservations = false
    var reservationsNullable: List<TicketReservationItemDto>? = null
    var showTicketGroupDetailsInfixSelector: Boolean? = null
    var hasShowTicketGroupDetails = false
    var showTicketGroupDetailsNullable: Boolean? = null
    // A repeated key is read again and its later value overwrites the earlier one, but a null flag
    // set by an earlier occurrence stays set.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both the name and its value are
          // skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          groupIdNullable = this.groupIdAdapter.fromJson(reader)
          // A JSON null is reported and flagged here, so the missing-property check after the loop
          // does not report the same field a second time.
          if (groupIdNullable == null) {
            errors = JsonErrors.unexpectedNull("groupId", "groupId", reader, errors)
            hasGroupId = true
          }
        }
        1 -> {
          orderItemIdsNullable = this.orderItemIdsAdapter.fromJson(reader)
          if (orderItemIdsNullable == null) {
            errors = JsonErrors.unexpectedNull("orderItemIds", "orderItemIds", reader, errors)
            hasOrderItemIds = true
          }
        }
        2 -> {
          // travelDate, validFrom and validUntil are read as plain strings through the shared
          // groupId adapter; no date format is checked, so a bad value only shows up when the
          // DTO's parsed date properties are first read.
          travelDateNullable = this.groupIdAdapter.fromJson(reader)
          if (travelDateNullable == null) {
            errors = JsonErrors.unexpectedNull("travelDate", "travelDate", reader, errors)
            hasTravelDate = true
          }
        }
        3 -> {
          validFromNullable = this.groupIdAdapter.fromJson(reader)
          if (validFromNullable == null) {
            errors = JsonErrors.unexpectedNull("validFrom", "validFrom", reader, errors)
            hasValidFrom = true
        }
        }
        4 -> {
          validUntilNullable = this.groupIdAdapter.fromJson(reader)
          if (validUntilNullable == null) {
            errors = JsonErrors.unexpectedNull("validUntil", "validUntil", reader, errors)
            hasValidUntil = true
          }
        }
        5 -> {
          displayInfoNullable = this.displayInfoAdapter.fromJson(reader)
          if (displayInfoNullable == null) {
            errors = JsonErrors.unexpectedNull("displayInfo", "displayInfo", reader, errors)
            hasDisplayInfo = true
          }
        }
        6 -> {
          travelGroupNullable = this.travelGroupAdapter.fromJson(reader)
          if (travelGroupNullable == null) {
            errors = JsonErrors.unexpectedNull("travelGroup", "travelGroup", reader, errors)
            hasTravelGroup = true
          }
        }
        7 -> {
          notificationsNullable = this.notificationsAdapter.fromJson(reader)
          if (notificationsNullable == null) {
            errors = JsonErrors.unexpectedNull("notifications", "notifications", reader, errors)
            hasNotifications = true
          }
        }
        8 -> {
          reservationsNullable = this.reservationsAdapter.fromJson(reader)
          if (reservationsNullable == null) {
            errors = JsonErrors.unexpectedNull("reservations", "reservations", reader, errors)
            hasReservations = true
          }
        }
        9 -> {
          showTicketGroupDetailsNullable = this.showTicketGroupDetailsAdapter.fromJson(reader)
          if (showTicketGroupDetailsNullable == null) {
            errors = JsonErrors.unexpectedNull("showTicketGroupDetails", "showTicketGroupDetails", reader, errors)
            hasShowTicketGroupDetails = true
          }
        }
      }
    }
    // The closing brace is consumed before validation, so the reader is past this object even when
    // the method then throws.
    reader.endObject()
    // A field counts as missing only if it never appeared and was not an explicit null; otherwise
    // its value, possibly null, moves into the selector variable.
    if (!hasGroupId && groupIdNullable == null) {
      errors = JsonErrors.missingProperty("groupId", "groupId", reader, errors)
    } else {
      groupIdInfixSelector = groupIdNullable
    }
    if (!hasOrderItemIds && orderItemIdsNullable == null) {
      errors = JsonErrors.missingProperty("orderItemIds", "orderItemIds", reader, errors)
    } else {
      orderItemIdsInfixSelector = orderItemIdsNullable
    }
    if (!hasTravelDate && travelDateNullable == null) {
      errors = JsonErrors.missingProperty("travelDate", "travelDate", reader, errors)
    } else {
      travelDateInfixSelector = travelDateNullable
    }
    if (!hasValidFrom && validFromNullable == null) {
      errors = JsonErrors.missingProperty("validFrom", "validFrom", reader, errors)
    } else {
      validFromInfixSelector = validFromNullable
    }
    if (!hasValidUntil && validUntilNullable == null) {
      errors = JsonErrors.missingProperty("validUntil", "validUntil", reader, errors)
    } else {
      validUntilInfixSelector = validUntilNullable
    }
    if (!hasDisplayInfo && displayInfoNullable == null) {
      errors = JsonErrors.missingProperty("displayInfo", "displayInfo", reader, errors)
    } else {
      displayInfoInfixSelector = displayInfoNullable
    }
    if (!hasTravelGroup && travelGroupNullable == null) {
      errors = JsonErrors.missingProperty("travelGroup", "travelGroup", reader, errors)
    } else {
      travelGroupInfixSelector = travelGroupNullable
    }
    if (!hasNotifications && notificationsNullable == null) {
      errors = JsonErrors.missingProperty("notifications", "notifications", reader, errors)
    } else {
      notificationsInfixSelector = notificationsNullable
    }
    if (!hasReservations && reservationsNullable == null) {
      errors = JsonErrors.missingProperty("reservations", "reservations", reader, errors)
    } else {
      reservationsInfixSelector = reservationsNullable
    }
    if (!hasShowTicketGroupDetails && showTicketGroupDetailsNullable == null) {
      errors = JsonErrors.missingProperty("showTicketGroupDetails", "showTicketGroupDetails", reader, errors)
    } else {
      showTicketGroupDetailsInfixSelector = showTicketGroupDetailsNullable
    }
    // The !! casts rely on this check: a selector stays null only when its key was absent or held
    // null, and each of those paths calls JsonErrors on errors. For example, with groupId null and
    // travelDate absent, two JsonErrors calls run before this test.
    if(errors.isEmpty()) {
      val groupIdChecked: String = groupIdInfixSelector!!
      val orderItemIdsChecked: List<String> = orderItemIdsInfixSelector!!
      val travelDateChecked: String = travelDateInfixSelector!!
      val validFromChecked: String = validFromInfixSelector!!
      val validUntilChecked: String = validUntilInfixSelector!!
      val displayInfoChecked: TicketDisplayInfoDto = displayInfoInfixSelector!!
      val travelGroupChecked: TravelGroupDto = travelGroupInfixSelector!!
      val notificationsChecked: List<NotificationDto> = notificationsInfixSelector!!
      val reservationsChecked: List<TicketReservationItemDto> = reservationsInfixSelector!!
      val showTicketGroupDetailsChecked: Boolean = showTicketGroupDetailsInfixSelector!!
      return TicketGroupInfoDto(
          groupId = groupIdChecked, orderItemIds = orderItemIdsChecked, travelDate =
          travelDateChecked, validFrom = validFromChecked, validUntil =
          validUntilChecked, displayInfo = displayInfoChecked, travelGroup = travelGroupChecked,
          notifications = notificationsChecked, reservations = reservationsChecked,
          showTicketGroupDetails = showTicketGroupDetailsChecked)
    } else {
      error(errors.joinToString("\n"))
    }
  }

  /**
   * Writes all ten keys in constructor order and never omits one. A null root value is rejected,
   * so callers that need null output must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: TicketGroupInfoDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("groupId")
    this.groupIdAdapter.toJson(writer, value.groupId)
    writer.name("orderItemIds")
    this.orderItemIdsAdapter.toJson(writer, value.orderItemIds)
    writer.name("travelDate")
    // Uses the same shared String adapter as groupId, so all four string fields are written as
    // JSON strings.
    this.groupIdAdapter.toJson(writer, value.travelDate)
    writer.name("validFrom")
    this.groupIdAdapter.toJson(writer, value.validFrom)
    writer.name("validUntil")
    this.groupIdAdapter.toJson(writer, value.validUntil)
    writer.name("displayInfo")
    this.displayInfoAdapter.toJson(writer, value.displayInfo)
    writer.name("travelGroup")
    this.travelGroupAdapter.toJson(writer, value.travelGroup)
    writer.name("notifications")
    this.notificationsAdapter.toJson(writer, value.notifications)
    writer.name("reservations")
    this.reservationsAdapter.toJson(writer, value.reservations)
    writer.name("showTicketGroupDetails")
    this.showTicketGroupDetailsAdapter.toJson(writer, value.showTicketGroupDetails)
    writer.endObject()
  }
}
