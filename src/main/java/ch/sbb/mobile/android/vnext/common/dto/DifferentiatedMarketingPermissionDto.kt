/*
 * Pairs a marketing permission category with whether it was granted, and can be read from JSON and
 * passed through an Android Parcel.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import com.cyletec.DtoParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DifferentiatedMarketingPermissionDto(
    val category: MarketingPermissionCategory,
    val granted: Boolean
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by its name and the Boolean as 1 or 0, in this order, and a reader
        // of the parcel must follow that order.
        parcel.writeString(category.name)
        parcel.writeInt(if (granted) 1 else 0)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<DifferentiatedMarketingPermissionDto> =
                DtoParcelCreator(22) as Parcelable.Creator<DifferentiatedMarketingPermissionDto>
    }
}
