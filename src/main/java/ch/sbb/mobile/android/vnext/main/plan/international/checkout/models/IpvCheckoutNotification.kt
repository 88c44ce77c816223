/*
 * Carries a titled notice for checkout. fromDto maps the transfer object and converts its type to
 * an InfoBoxType, and the Parcelable methods write and read title, message and the enum's name in
 * one fixed order.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import ch.sbb.mobile.android.vnext.common.model.InfoBoxType

data class IpvCheckoutNotification(
    val title: String,
    val message: String,
    val infoBoxType: InfoBoxType,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvCheckoutNotification> = object : Parcelable.Creator<IpvCheckoutNotification> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutNotification {
                // Reads the three strings in write order, and title and message must be non-null.
                // The enum is stored as its name and restored by valueOf, which throws
                // IllegalArgumentException for a name with no matching constant.
                return IpvCheckoutNotification(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    InfoBoxType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<IpvCheckoutNotification?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDto(dto: NotificationWithTitleDto) = IpvCheckoutNotification(
            title = dto.title,
            message = dto.message,
            infoBoxType = dto.type.toInfoBoxType(),
        )    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(infoBoxType.name)
    }
}
