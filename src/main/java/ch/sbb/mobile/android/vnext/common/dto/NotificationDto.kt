/*
 * Holds a notification message, an optional accessibility text and a severity. A generated Moshi
 * adapter parses it, and it is passed between Android components as a Parcelable written field by
 * field.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import ch.sbb.mobile.android.vnext.common.model.NotificationModel
import ch.sbb.mobile.android.vnext.common.model.Text
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class NotificationDto(val message: String, val accessibilityMessage: String?, val severity: NotificationSeverity) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<NotificationDto> = ParcelableCreator(16) as Parcelable.Creator<NotificationDto>
    }

    /**
     * Wraps message in Text and maps severity through toStatusBoxType; the first constructor
     * argument is always null here.
     */
    fun toNotificationModel(): NotificationModel = NotificationModel(null, Text(message),
      accessibilityMessage, severity.toStatusBoxType())

    override fun describeContents(): Int = 0

    /**
     * Writes message, then accessibilityMessage, then the severity constant's name rather than its
     * ordinal; the CREATOR must read the fields in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(accessibilityMessage)
        dest.writeString(severity.name)
    }
}
