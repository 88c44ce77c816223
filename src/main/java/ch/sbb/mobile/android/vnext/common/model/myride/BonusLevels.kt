/*
 * Gathers the subscription state and dates, the current amounts and the bonus level definitions
 * for each class, and flattens them into a Parcel. Nested values are written inline, so
 * BonusLevelsCreator must read every field in exactly this order.
 */
package ch.sbb.mobile.android.vnext.common.model.myride

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionState
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import com.cyletec.BonusLevelsCreator

import java.time.LocalDate

data class BonusLevels(
    val subscriptionState: MyRideSubscriptionState,
    val subscriptionStart: LocalDate?,
    val subscriptionEnd: LocalDate?,
    val firstClassCurrentAmount: PriceModel.PriceAmount,
    val secondClassCurrentAmount: PriceModel.PriceAmount,
    val firstClassDefinitions: ArrayList<BonusLevelDefinition>,
    val secondClassDefinitions: ArrayList<BonusLevelDefinition>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionState.name)
        // writeSerializable accepts null, so a missing start or end date stays null.
        parcel.writeSerializable(subscriptionStart)
        parcel.writeSerializable(subscriptionEnd)
        firstClassCurrentAmount.writeToParcel(parcel, flags)
        secondClassCurrentAmount.writeToParcel(parcel, flags)
        // Each list is written as its size followed by each element. An empty list writes only 0,
        // and the reader uses the size to know how many definitions follow.
        parcel.writeInt(firstClassDefinitions.size)
        for (definition in firstClassDefinitions) {
            definition.writeToParcel(parcel, flags)
        }
        parcel.writeInt(secondClassDefinitions.size)
        for (definition in secondClassDefinitions) {
            definition.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BonusLevels> = BonusLevelsCreator() as Parcelable.Creator<BonusLevels>
    }
}
