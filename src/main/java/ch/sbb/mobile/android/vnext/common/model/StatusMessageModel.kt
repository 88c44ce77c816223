/*
 * Carries a status banner's optional title, its message, a BannerStyle and an optional
 * NotificationAction, writing them to a Parcel in field order; DtoParcelCreator with index 4 must
 * read them back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.BannerStyle
import com.cyletec.DtoParcelCreator

data class StatusMessageModel(
    val title: String?,
    val message: String,
    val statusBoxType: BannerStyle,
    val notificationAction: NotificationAction?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        // The style is written by name.
        parcel.writeString(statusBoxType.name)
        // writeParcelable accepts null, so a missing action is written as null.
        parcel.writeParcelable(notificationAction, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusMessageModel> = DtoParcelCreator(4) as Parcelable.Creator<StatusMessageModel>
    }
}
