/*
 * Bundles the stop selection, outward and optional return times, optional travelers, and dog and
 * bike counts into a Parcelable written in declaration order.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import com.cyletec.ParcelCreator
import java.time.LocalDateTime

data class InputData(
    val connectionStops: InputForConnection,
    val outwardsDateTime: LocalDateTime,
    val returnDateTime: LocalDateTime?,
    val travelers: TicketOfferTravelers?,
    val dogs: Int,
    val bikes: Int
): Parcelable {
    /**
     * returnDateTime and travelers may be null and are passed straight to the writer, so a reader
     * must handle null there before reading the dogs and bikes ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(connectionStops, flags)
        parcel.writeSerializable(outwardsDateTime)
        parcel.writeSerializable(returnDateTime)
        parcel.writeParcelable(travelers, flags)
        parcel.writeInt(dogs)
        parcel.writeInt(bikes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = ParcelCreator(10)
    }
}
