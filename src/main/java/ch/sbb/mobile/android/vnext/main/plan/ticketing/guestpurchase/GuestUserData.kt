/*
 * Holds a guest buyer's first name, last name, email and birthdate as strings so they can travel
 * in a Parcel between Android components. writeToParcel writes the four fields in declaration
 * order, so the creator that reads them must use the same order.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelCreator

data class GuestUserData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val birthdate: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(birthdate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GuestUserData> = ParcelCreator(8) as Parcelable.Creator<GuestUserData>
    }
}
