/*
 * Holds one bonus level (percentage, minimum amount, state) and writes it to a Parcel, which
 * BonusLevelDefinitionCreator must read in the same order.
 */
package ch.sbb.mobile.android.vnext.common.model.myride

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import com.cyletec.BonusLevelDefinitionCreator
import com.cyletec.BonusLevelState

data class BonusLevelDefinition(
    val percentage: Int,
    val minAmount: PriceModel.PriceAmount,
    val state: BonusLevelState
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(percentage)
        // Written inline rather than through writeParcelable, so no class name comes before it and
        // the reader must parse it in place.
        minAmount.writeToParcel(parcel, flags)
        parcel.writeString(state.name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BonusLevelDefinition> = BonusLevelDefinitionCreator()
    }
}
