package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelLists
import com.cyletec.SwitchingParcelCreator

/**
 * The new state of all preconditions for the purchase.
 *
 * @param marketingPermissions data for the differentiated marketing permissions.
 * @param acceptedTermsAndConditionsVersion the currently accepted version of the terms and conditions.
 */
@JsonClass(generateAdapter = true)
data class PurchasePreconditionsUpdateDto(
    val marketingPermissions: List<DifferentiatedMarketingPermissionDto>?,
    val acceptedTermsAndConditionsVersion: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel layout: a list flag with elements, then the version string. The creator must read the
     * same order.
     */
    override fun writeToParcel(target: Parcel, flags: Int) {
        val permissions = marketingPermissions
        // A null list is written as a single 0, and a present list passes flag 1 to the helper.
        // This lets the reader tell null from an empty list.
        if (permissions == null) {
            target.writeInt(0)
        } else {
            val iterator = ParcelLists.writeHeader(target, 1, permissions)
            while (iterator.hasNext()) {
                (iterator.next() as DifferentiatedMarketingPermissionDto).writeToParcel(target, flags)
            }
        }
        // writeString accepts null, so a missing version needs no separate flag.
        target.writeString(acceptedTermsAndConditionsVersion)
    }

    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePreconditionsUpdateDto> =
            SwitchingParcelCreator(3) as Parcelable.Creator<PurchasePreconditionsUpdateDto>
    }
}
