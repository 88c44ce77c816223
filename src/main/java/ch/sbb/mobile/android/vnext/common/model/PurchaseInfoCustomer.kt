package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SwitchingParcelCreator

/**
 * One traveller's price row of a purchase, with its label, the
 * discount (null for full fare) and the price text. The parcel order is the one
 * SwitchingParcelCreator case 1 reads.
 */
data class PurchaseInfoCustomer(
    val label: String?,
    val discount: String?,
    val value: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(discount)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfoCustomer> = SwitchingParcelCreator(1) as Parcelable.Creator<PurchaseInfoCustomer>
    }
}
