/*
 * Holds a notification with a title, a message and a severity. A generated Moshi adapter parses
 * it, and it is parceled by writing its three fields as strings, with its CREATOR built by
 * ParcelableCreator.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class NotificationWithTitleDto(val title: String, val message: String, val severity: NotificationSeverity) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<NotificationWithTitleDto> = ParcelableCreator(18) as Parcelable.Creator<NotificationWithTitleDto>
    }

    override fun describeContents(): Int = 0

    /**
     * The field order (title, message, then the severity name) must match what the CREATOR reads,
     * and the enum is stored by name, not by ordinal.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(severity.name)
    }
}
