/*
 * Carries the terms-and-conditions data, one marketing permission and a list of differentiated
 * marketing permissions, and writes them into an Android Parcel in a fixed order that reading this
 * parcel through the shared CREATOR must follow.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelLists
import com.cyletec.SwitchingParcelCreator

/**
 * Preconditions for a purchase.
 *
 * @param termsAndConditions data for terms and conditions.
 * @param marketingPermission data for the marketing permission.
 * @param marketingPermissions data for the differentiated marketing permissions.
 */
@JsonClass(generateAdapter = true)
data class PurchasePreconditionsDto(
    val termsAndConditions: TermsAndConditionsDto,
    val marketingPermission: MarketingPermissionDto,
    val marketingPermissions: List<DifferentiatedMarketingPermissionDto>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        // The terms data writes itself first; of marketingPermission only its decision flag
        // reaches the parcel, as 1 or 0.
        termsAndConditions.writeToParcel(target, flags)
        target.writeInt(if (marketingPermission.isDecisionRequired) 1 else 0)
        // The helper is given the list and parcel first; each entry it then yields is cast back
        // and written with the same flags.
        val iterator = ParcelLists.writeSizeAndIterate(marketingPermissions, target)
        while (iterator.hasNext()) {
            (iterator.next() as DifferentiatedMarketingPermissionDto).writeToParcel(target, flags)
        }
    }

    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePreconditionsDto> =
            SwitchingParcelCreator(2) as Parcelable.Creator<PurchasePreconditionsDto>
    }
}
