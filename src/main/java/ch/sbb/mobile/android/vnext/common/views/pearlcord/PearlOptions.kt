/*
 * Holds the look of one pearl in a PearlCordView: size, thinness, colors, fill, cross and whether
 * realtime graying applies to it. It is written to a Parcel field by field. The short constructor
 * sets isThin to false and crossColor to PearlCordView.redColor. Being a data class, equal options
 * compare equal, which matters because PearlCordView keys maps by them.
 */
package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator2

data class PearlOptions(
    val isLarge: Boolean,
    val isThin: Boolean,
    val color: Int,
    val crossColor: Int,
    val isFilled: Boolean,
    val isCrossed: Boolean,
    val isRealtimeSuppressed: Boolean
) : Parcelable {

    constructor(
        isLarge: Boolean,
        color: Int,
        isFilled: Boolean,
        isCrossed: Boolean,
        isRealtimeSuppressed: Boolean
    ) : this(isLarge, false, color, PearlCordView.redColor, isFilled, isCrossed, isRealtimeSuppressed)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints in declaration order; CREATOR has to read the seven values
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLarge) 1 else 0)
        parcel.writeInt(if (isThin) 1 else 0)
        parcel.writeInt(color)
        parcel.writeInt(crossColor)
        parcel.writeInt(if (isFilled) 1 else 0)
        parcel.writeInt(if (isCrossed) 1 else 0)
        parcel.writeInt(if (isRealtimeSuppressed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PearlOptions> =
            ParcelableTypeCreator2(13) as Parcelable.Creator<PearlOptions>
    }
}
