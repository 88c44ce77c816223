/*
 * Carries a terms and conditions decision with an optional version. Moshi reads and writes it as
 * JSON, and it passes between Android components as a Parcelable holding two strings, which are
 * written and read in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditionsUpdateDto(
    val decision: String,
    val version: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(decision)
        parcel.writeString(version)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TermsAndConditionsUpdateDto> =
            object : Parcelable.Creator<TermsAndConditionsUpdateDto> {
                override fun createFromParcel(parcel: Parcel) = TermsAndConditionsUpdateDto(
                    parcel.readString()!!, parcel.readString()
                )

                override fun newArray(size: Int): Array<TermsAndConditionsUpdateDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
