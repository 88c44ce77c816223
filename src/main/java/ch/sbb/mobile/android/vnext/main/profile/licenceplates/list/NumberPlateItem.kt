/*
 * Wraps one NumberPlateModel so a list entry can be put into a Parcel, writing no data of its own
 * and delegating both directions to the model.
 */
package ch.sbb.mobile.android.vnext.main.profile.licenceplates.list

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel

internal data class NumberPlateItem(
    val model: NumberPlateModel
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Only the model's fields go into the parcel, so createFromParcel below can rebuild the item
     * by reading one model from the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        model.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberPlateItem> = object : Parcelable.Creator<NumberPlateItem> {
            override fun createFromParcel(source: Parcel): NumberPlateItem =
                NumberPlateItem(
                    model = NumberPlateModel.CREATOR.createFromParcel(
                        source
                    )
                )

            override fun newArray(size: Int): Array<NumberPlateItem?> = arrayOfNulls(size)
        }
    }
}
