package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.BannerStyle
import com.cyletec.ParcelableCreator

/**
 * Written from its callers: a notification shown in a status box, with an optional title, its
 * message, an accessibility text and the box style. The parcel order is the one ParcelableCreator
 * case 17 reads.
 */
data class NotificationModel(
    val title: Text?,
    val message: Text,
    val accessibilityMessage: String?,
    val type: BannerStyle
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        message.writeToParcel(parcel, flags)
        parcel.writeString(accessibilityMessage)
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationModel> = ParcelableCreator(17) as Parcelable.Creator<NotificationModel>
    }
}
