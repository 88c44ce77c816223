/*
 * Holds one ticket group as read from JSON and lets it cross Android component or process
 * boundaries as a Parcelable. The three date fields stay raw strings in the constructor, so
 * equality, copy and parceling all work on the text, and lazy properties parse them into java.time
 * values only when read. writeToParcel and the CREATOR's createFromParcel must handle the fields
 * in the same order, because a Parcel stores no field names.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class TicketGroupInfoDto(
    val groupId: String,
    val orderItemIds: List<String>,
    val travelDate: String,
    val validFrom: String,
    val validUntil: String,
    val displayInfo: TicketDisplayInfoDto,
    val travelGroup: TravelGroupDto,
    val notifications: List<NotificationDto>,
    val reservations: List<TicketReservationItemDto>,
    val showTicketGroupDetails: Boolean
) : Parcelable {

  // Derived values, computed on first access
  val travelLocalDate: LocalDate by lazy { LocalDate.parse(travelDate) }

  /**
   * A string with no offset, or one that is otherwise malformed, throws DateTimeParseException on
   * first read, not when the object is built or unparceled.
   */
  val validFromDateTime: OffsetDateTime by lazy { OffsetDateTime.parse(validFrom) }

  val validUntilDateTime: OffsetDateTime by lazy { OffsetDateTime.parse(validUntil) }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
     * machinery looks up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TicketGroupInfoDto> = object : Parcelable.Creator<TicketGroupInfoDto> {
      override fun createFromParcel(parcel: Parcel): TicketGroupInfoDto {
        // Reads must replay the exact order of writeToParcel; the !! assumes that no null string
        // was written.
        val groupId = parcel.readString()!!
        val orderItemIds = parcel.createStringArrayList()!!
        val travelDate = parcel.readString()!!
        val validFrom = parcel.readString()!!
        val validUntil = parcel.readString()!!
        // Nested objects are read inline from the same parcel with no null marker, matching the
        // direct writeToParcel calls below.
        val displayInfo = TicketDisplayInfoDto.CREATOR.createFromParcel(parcel)
        val travelGroup = parcelableCreator<TravelGroupDto>().createFromParcel(parcel)
        // Lists are written as their size followed by each element
        val notificationCount = parcel.readInt()
        val notifications = ArrayList<NotificationDto>(notificationCount)
        repeat(notificationCount) { notifications.add(NotificationDto.CREATOR.createFromParcel(parcel)) }
        val reservationCount = parcel.readInt()
        val reservations = ArrayList<TicketReservationItemDto>(reservationCount)
        repeat(reservationCount) { reservations.add(TicketReservationItemDto.CREATOR.createFromParcel(parcel)) }
        // The boolean is rebuilt from the int written as 1 or 0; any non-zero value reads as true.
        val showTicketGroupDetails = parcel.readInt() != 0
        return TicketGroupInfoDto(groupId, orderItemIds, travelDate, validFrom, validUntil, displayInfo,
            travelGroup, notifications, reservations, showTicketGroupDetails)
      }

      override fun newArray(size: Int): Array<TicketGroupInfoDto?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(groupId)
    parcel.writeStringList(orderItemIds)
    parcel.writeString(travelDate)
    parcel.writeString(validFrom)
    parcel.writeString(validUntil)
    displayInfo.writeToParcel(parcel, flags)
    travelGroup.writeToParcel(parcel, flags)
    parcel.writeInt(notifications.size)
    notifications.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(reservations.size)
    reservations.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(if (showTicketGroupDetails) 1 else 0)
  }
}
