/*
 * Stores a billing account name as one string and passes it through an Android Parcel as exactly
 * that string. `value()` returns the stored text unchanged.
 */
package com.zalririx.sdk.api.domains.user.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

internal data class BillingAccountNameRest(
    @Keep
    val value: String
) : BillingAccountName {

    override fun value() = value

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only this one string, and `createFromParcel` reads it back in the same
        // single step.
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingAccountNameRest> {
            override fun createFromParcel(parcel: Parcel) = BillingAccountNameRest(
                parcel.readString()
            )

            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<BillingAccountNameRest>(size)
        }
    }
}
