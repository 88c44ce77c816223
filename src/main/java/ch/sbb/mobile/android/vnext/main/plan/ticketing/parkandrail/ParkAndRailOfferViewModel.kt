package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.AppError
import com.cyletec.IndexedParcelableCreator
import com.cyletec.LayoutSizeMode
import java.time.Duration
import java.time.LocalDateTime

class ParkAndRailOfferViewModel {

    data class TimeRangePricingUiState(
        val startTime: LocalDateTime,
        val endTime: LocalDateTime,
        val currency: String,
        val price: PriceBigDecimal,
        val durationMode: LayoutSizeMode,
        val showMinimumDurationStatusMessage: Boolean,
    ) : Parcelable {

        /**
         * Truncated to whole minutes and never negative. For example, 10:00 to 11:30 gives 90, and
         * an end before the start gives 0.
         */
        val durationMinutes: Int
            get() = Duration
                .between(startTime, endTime)
                .toMinutes()
                .toInt()
                .coerceAtLeast(0)

        /**
         * The creator reads fields back in this exact order. durationMode travels as its enum name
         * and the flag as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
            parcel.writeString(currency)
            parcel.writeParcelable(price, flags)
            parcel.writeString(durationMode.name)
            parcel.writeInt(if (showMinimumDurationStatusMessage) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<TimeRangePricingUiState> =
                IndexedParcelableCreator(3) as Parcelable.Creator<TimeRangePricingUiState>
        }
    }

    /**
     * Every subtype supplies its own CREATOR, because a Parcelable is restored through the creator
     * of its concrete class.
     */
    sealed class ScreenState : Parcelable {

        object Loading : ScreenState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = ParkAndRailLoadingStateCreator()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Carries no state; the single int only fills the parcel, and the dedicated
                // creator returns the object.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }

        data class Error(val exception: AppError) : ScreenState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Written with writeSerializable, so AppError must stay Serializable for this
                // state to be restored.
                parcel.writeSerializable(exception)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Error> = ParkAndRailErrorStateCreator()
            }
        }

        object NumberPlateInput : ScreenState() {
            @JvmField
            val CREATOR: Parcelable.Creator<NumberPlateInput> = ParkAndRailNumberPlateInputStateCreator()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }

        object Offer : ScreenState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = ParkAndRailOfferStateCreator()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0
        }
    }
}
