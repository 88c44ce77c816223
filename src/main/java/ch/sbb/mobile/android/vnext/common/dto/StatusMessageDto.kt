/*
 * Carries a status message that comes from JSON through a Moshi-generated adapter and travels
 * across Android parcels. It converts to a StatusMessageModel for use outside the DTO layer, and
 * toModel only forwards to toStatusMessageModel.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel

import com.cyletec.DtoParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusMessageDto(
    val title: String?,
    val message: String,
    val severity: NotificationSeverity,
    val notificationAction: NotificationActionDto?
) : Parcelable {
    /**
     * Severity is mapped to a status box type, and the nested action is converted only when
     * present, otherwise staying null.
     */
    fun toStatusMessageModel(): StatusMessageModel {
        return StatusMessageModel(
            title = title,
            message = message,
            statusBoxType = severity.toStatusBoxType(),
            notificationAction = notificationAction?.toNotificationActionModel()
        )
    }

    fun toModel(): StatusMessageModel = toStatusMessageModel()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.message)
        // The enum is written by its name, so the parcel holds a string for it.
        dest.writeString(this.severity.name)
        dest.writeParcelable(this.notificationAction, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusMessageDto> = DtoParcelCreator(3) as Parcelable.Creator<StatusMessageDto>
    }
}
