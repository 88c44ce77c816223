/*
 * Groups an outbound reservation list and an optional return list under an identifier and an
 * optional label, and flattens the whole tree into one Parcel. The fields are written in a fixed
 * order: id, label, the outbound list's own fields, then a presence flag and, when that flag is 1,
 * the return list. The reader behind CREATOR must consume them in that same order.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator

public class CheckoutReservationGroup
public constructor(
    /**
     * Identifier of the reservation group.
     */
    @JvmField
    public val groupId: String,
    /**
     * Optional label of the group.
     */
    @JvmField
    public val groupLabel: String?,
    /**
     * Outbound reservation list.
     */
    @JvmField
    public val outboundList: CheckoutReservationList,
    /**
     * Optional return reservation list.
     */
    @JvmField
    public val returnList: CheckoutReservationList?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(groupLabel)
        // Written inline with no presence flag, since the type makes outboundList non-null.
        outboundList.writeToParcel(dest, flags)
        val returnList = this.returnList
        // A leading 0/1 marks whether the optional return list follows.
        if (returnList == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        returnList.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutReservationGroup> =
            ParcelableTypeCreator(24) as Parcelable.Creator<CheckoutReservationGroup>
    }
}
