/*
 * A notification shown with a confirmation, read from JSON and moved through a Parcel by hand as
 * three strings in a fixed order: title, message, then the severity's enum name.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IpvConfirmationNotificationDto(
    val title: String,
    val message: String,
    val severity: NotificationSeverity
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        // The severity is stored by its name, so renaming or removing a NotificationSeverity
        // constant makes valueOf throw IllegalArgumentException when a parcel written with the old
        // name is read back.
        dest.writeString(severity.name)
    }

    class ParcelCreator : Parcelable.Creator<IpvConfirmationNotificationDto> {
        override fun createFromParcel(parcel: Parcel) =
            IpvConfirmationNotificationDto(
                parcel.readString()!!,
                parcel.readString()!!,
                NotificationSeverity.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<IpvConfirmationNotificationDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvConfirmationNotificationDto> = ParcelCreator()
    }
}
