/*
 * Holds a super-saver flag, an optional price and a cluster-indicator flag, and writes them to a
 * Parcel in that order; reading is left to the shared creator.
 */
package ch.sbb.mobile.android.vnext.common.connectionlist.items.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator2
import java.math.BigDecimal

data class PriceTag(
    val superSaver: Boolean,
    val price: BigDecimal?,
    val showClusterIndicator: Boolean
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriceTag> = ParcelableTypeCreator2(24) as Parcelable.Creator<PriceTag>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go in as ints, 1 for true and 0 for false.
        dest.writeInt(if (superSaver) 1 else 0)
        dest.writeSerializable(price)
        dest.writeInt(if (showClusterIndicator) 1 else 0)
    }
}
