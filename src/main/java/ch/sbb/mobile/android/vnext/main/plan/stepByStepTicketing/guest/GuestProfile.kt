package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelCreator
import java.time.LocalDate

/**
 * What a guest enters for a purchase without login: name and birth date (asked only where the
 * offer needs them) and the e-mail address.
 */
data class GuestProfile(
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val birthDate: LocalDate?,
    @JvmField val email: String?,
) : Parcelable {

    /**
     * Fields are written in the order ParcelCreator reads them back (case 7): first name, last
     * name, birth date as a serializable, e-mail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeSerializable(birthDate)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GuestProfile> = ParcelCreator(7) as Parcelable.Creator<GuestProfile>
    }
}
