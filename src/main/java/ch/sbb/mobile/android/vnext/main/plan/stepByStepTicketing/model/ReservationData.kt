/*
 * Holds one reservation item's token, selection flag, seat, area and berth types and optional
 * chosen places, and flattens them into a Parcel with enums stored by name.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace as Place
import com.cyletec.SwitchingParcelCreator

data class ReservationData(
    @JvmField val reservationItemToken: String,
    @JvmField val selected: Boolean,
    @JvmField val seatType: SeatType,
    @JvmField val areaType: AreaType,
    @JvmField val berthType: BerthType,
    val selectedPlaces: Set<Place>?
) : Parcelable {
    /**
     * token and isSelected give the same values as reservationItemToken and selected.
     */
    val token: String get() = reservationItemToken

    val isSelected: Boolean get() = selected

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservationItemToken)
        parcel.writeInt(if (selected) 1 else 0)
        // Writing name() ties the parcelled form to the constant names, not their ordinal
        // positions.
        parcel.writeString(seatType.name)
        parcel.writeString(areaType.name)
        parcel.writeString(berthType.name)
        // A leading 0 or 1 keeps null apart from empty: null writes only 0, an empty set writes 1
        // then 0, and three places write 1, 3 and the three items.
        if(selectedPlaces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedPlaces.size)
            selectedPlaces.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = SwitchingParcelCreator(15)
    }
}
