/*
 * Holds one licence plate entry: an optional id, the plate text and an optional description. It is
 * written to a Parcel as three strings in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package ch.sbb.mobile.android.vnext.main.profile.licenceplates.model

import android.os.Parcel
import android.os.Parcelable

data class NumberPlateModel(
    val id: String?,
    val numberPlate: String,
    val description: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order id, numberPlate, description must match the read order in createFromParcel,
     * or the values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(numberPlate)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberPlateModel> = object : Parcelable.Creator<NumberPlateModel> {
            // numberPlate is non-null, so requireNotNull throws IllegalArgumentException if the
            // parcel holds null in that slot.
            override fun createFromParcel(source: Parcel): NumberPlateModel =
                NumberPlateModel(
                    id = source.readString(),
                    numberPlate = requireNotNull(source.readString()),
                    description = source.readString()
                )

            override fun newArray(size: Int): Array<NumberPlateModel?> = arrayOfNulls(size)
        }
    }
}
