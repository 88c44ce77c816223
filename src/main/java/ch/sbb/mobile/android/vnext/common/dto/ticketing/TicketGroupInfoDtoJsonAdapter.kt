package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.fuf
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zs5
import com.cyletec.zz5

/**
 * Reads and writes TicketGroupInfoDto as a JSON object of ten named properties. Every property is
 * required and non-null. All problems found are collected and thrown together.
 */
public class TicketGroupInfoDtoJsonAdapter(
  moshi: zz5
) : ao4<TicketGroupInfoDto>() {
  /**
   * The when branches in the reader follow this order, from 0 for groupId to 9 for
   * showTicketGroupDetails. Reordering names requires renumbering those branches.
   */
  private val options: tl7 = tl7.A("groupId", "orderItemIds", "travelDate",
      "validFrom", "validUntil", "displayInfo", "travelGroup", "notifications", "reservations",
      "showTicketGroupDetails")

  /**
   * Also used for travelDate, validFrom and validUntil, since all four are plain strings.
   */
  private val groupIdAdapter: ao4<String> = moshi.b(String::class.java, emptySet(),
      "groupId")

  private val orderItemIdsAdapter: ao4<List<String>> = moshi.b(fuf.l(MutableList::class.java,
      String::class.java), emptySet(), "orderItemIds")

  private val displayInfoAdapter: ao4<TicketDisplayInfoDto> =
      moshi.b(TicketDisplayInfoDto::class.java, emptySet(), "displayInfo")

  private val travelGroupAdapter: ao4<TravelGroupDto> = moshi.b(TravelGroupDto::class.java,
      emptySet(), "travelGroup")

  private val notificationsAdapter: ao4<List<NotificationDto>> =
      moshi.b(fuf.l(MutableList::class.java, NotificationDto::class.java), emptySet(), "notifications")

  private val reservationsAdapter: ao4<List<TicketReservationItemDto>> =
      moshi.b(fuf.l(MutableList::class.java, TicketReservationItemDto::class.java), emptySet(),
      "reservations")

  private val showTicketGroupDetailsAdapter: ao4<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(), "showTicketGroupDetails")

  public override fun toString(): String = "GeneratedJsonAdapter(TicketGroupInfoDto)"

  public override fun a(reader: fp4): TicketGroupInfoDto {
    reader.d()
    // Errors accumulate instead of failing on the first bad field, so one message can list both a
    // null groupId and a missing travelDate.
    var errors: Set<String> = emptySet()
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
    // If a property appears twice, the later value overwrites the earlier one. An error recorded
    // for an earlier null stays.
    while (reader.n()) {
      when (reader.Q(this.options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          // A null value records an error and sets hasGroupId. That flag keeps the end-of-object
          // check from adding a second error for the same field.
          groupIdNullable = this.groupIdAdapter.a(reader)
          if (groupIdNullable == null) {
            errors = zs5.D("groupId", "groupId", reader, errors)
            hasGroupId = true
          }
        }
        1 -> {
          orderItemIdsNullable = this.orderItemIdsAdapter.a(reader)
          if (orderItemIdsNullable == null) {
            errors = zs5.D("orderItemIds", "orderItemIds", reader, errors)
            hasOrderItemIds = true
          }
        }
        2 -> {
          // Same pattern as groupId. Each has flag means a null was read, not that the property
          // was present.
          travelDateNullable = this.groupIdAdapter.a(reader)
          if (travelDateNullable == null) {
            errors = zs5.D("travelDate", "travelDate", reader, errors)
            hasTravelDate = true
          }
        }
        3 -> {
          validFromNullable = this.groupIdAdapter.a(reader)
          if (validFromNullable == null) {
            errors = zs5.D("validFrom", "validFrom", reader, errors)
            hasValidFrom = true
        }
        }
        4 -> {
          validUntilNullable = this.groupIdAdapter.a(reader)
          if (validUntilNullable == null) {
            errors = zs5.D("validUntil", "validUntil", reader, errors)
            hasValidUntil = true
          }
        }
        5 -> {
          displayInfoNullable = this.displayInfoAdapter.a(reader)
          if (displayInfoNullable == null) {
            errors = zs5.D("displayInfo", "displayInfo", reader, errors)
            hasDisplayInfo = true
          }
        }
        6 -> {
          travelGroupNullable = this.travelGroupAdapter.a(reader)
          if (travelGroupNullable == null) {
            errors = zs5.D("travelGroup", "travelGroup", reader, errors)
            hasTravelGroup = true
          }
        }
        7 -> {
          notificationsNullable = this.notificationsAdapter.a(reader)
          if (notificationsNullable == null) {
            errors = zs5.D("notifications", "notifications", reader, errors)
            hasNotifications = true
          }
        }
        8 -> {
          reservationsNullable = this.reservationsAdapter.a(reader)
          if (reservationsNullable == null) {
            errors = zs5.D("reservations", "reservations", reader, errors)
            hasReservations = true
          }
        }
        9 -> {
          showTicketGroupDetailsNullable = this.showTicketGroupDetailsAdapter.a(reader)
          if (showTicketGroupDetailsNullable == null) {
            errors = zs5.D("showTicketGroupDetails", "showTicketGroupDetails", reader, errors)
            hasShowTicketGroupDetails = true
          }
        }
      }
    }
    // A field whose has flag is still false and whose value is null never appeared in the object.
    // It is reported through zs5.w rather than zs5.D.
    reader.g()
    if (!hasGroupId && groupIdNullable == null) {
      errors = zs5.w("groupId", "groupId", reader, errors)
    } else {
      groupIdInfixSelector = groupIdNullable
    }
    if (!hasOrderItemIds && orderItemIdsNullable == null) {
      errors = zs5.w("orderItemIds", "orderItemIds", reader, errors)
    } else {
      orderItemIdsInfixSelector = orderItemIdsNullable
    }
    if (!hasTravelDate && travelDateNullable == null) {
      errors = zs5.w("travelDate", "travelDate", reader, errors)
    } else {
      travelDateInfixSelector = travelDateNullable
    }
    if (!hasValidFrom && validFromNullable == null) {
      errors = zs5.w("validFrom", "validFrom", reader, errors)
    } else {
      validFromInfixSelector = validFromNullable
    }
    if (!hasValidUntil && validUntilNullable == null) {
      errors = zs5.w("validUntil", "validUntil", reader, errors)
    } else {
      validUntilInfixSelector = validUntilNullable
    }
    if (!hasDisplayInfo && displayInfoNullable == null) {
      errors = zs5.w("displayInfo", "displayInfo", reader, errors)
    } else {
      displayInfoInfixSelector = displayInfoNullable
    }
    if (!hasTravelGroup && travelGroupNullable == null) {
      errors = zs5.w("travelGroup", "travelGroup", reader, errors)
    } else {
      travelGroupInfixSelector = travelGroupNullable
    }
    if (!hasNotifications && notificationsNullable == null) {
      errors = zs5.w("notifications", "notifications", reader, errors)
    } else {
      notificationsInfixSelector = notificationsNullable
    }
    if (!hasReservations && reservationsNullable == null) {
      errors = zs5.w("reservations", "reservations", reader, errors)
    } else {
      reservationsInfixSelector = reservationsNullable
    }
    if (!hasShowTicketGroupDetails && showTicketGroupDetailsNullable == null) {
      errors = zs5.w("showTicketGroupDetails", "showTicketGroupDetails", reader, errors)
    } else {
      showTicketGroupDetailsInfixSelector = showTicketGroupDetailsNullable
    }
    // Each null path above adds an error, so with no errors every selector is non-null and these
    // assertions cannot fail.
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
      // Named arguments keep this call correct even if constructor parameters are reordered.
      return TicketGroupInfoDto(
          groupId = groupIdChecked, orderItemIds = orderItemIdsChecked, travelDate =
          travelDateChecked, validFrom = validFromChecked, validUntil =
          validUntilChecked, displayInfo = displayInfoChecked, travelGroup = travelGroupChecked,
          notifications = notificationsChecked, reservations = reservationsChecked,
          showTicketGroupDetails = showTicketGroupDetailsChecked)
    } else {
      // error throws IllegalStateException with one line per field problem.
      error(errors.joinToString("\n"))
    }
  }

  /**
   * A null value returns without further calls on writer.
   */
  public override fun f(writer: wp4, value: TicketGroupInfoDto?) {
    if (value == null) {
      sca.b()
      return
    }
    // Names are written in the same order as options, each followed by its value through the
    // matching adapter. The three date strings reuse groupIdAdapter.
    writer.d()
    writer.g("groupId")
    this.groupIdAdapter.f(writer, value.groupId)
    writer.g("orderItemIds")
    this.orderItemIdsAdapter.f(writer, value.orderItemIds)
    writer.g("travelDate")
    this.groupIdAdapter.f(writer, value.travelDate)
    writer.g("validFrom")
    this.groupIdAdapter.f(writer, value.validFrom)
    writer.g("validUntil")
    this.groupIdAdapter.f(writer, value.validUntil)
    writer.g("displayInfo")
    this.displayInfoAdapter.f(writer, value.displayInfo)
    writer.g("travelGroup")
    this.travelGroupAdapter.f(writer, value.travelGroup)
    writer.g("notifications")
    this.notificationsAdapter.f(writer, value.notifications)
    writer.g("reservations")
    this.reservationsAdapter.f(writer, value.reservations)
    writer.g("showTicketGroupDetails")
    this.showTicketGroupDetailsAdapter.f(writer, value.showTicketGroupDetails)
    writer.f()
  }
}
