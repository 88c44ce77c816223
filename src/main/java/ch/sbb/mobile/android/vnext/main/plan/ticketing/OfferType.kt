/*
 * Models the kinds of ticket offer as a sealed Parcelable hierarchy: a station holding a place, a
 * connection keyed by appId with two purchase flags, one international object, and a named
 * product. Each subtype writes only its own fields and has its own CREATOR. The shared
 * travelerType defaults to PERSON except in Product.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.TravelerType

sealed class OfferType(
    open val travelerType: TravelerType = TravelerType.PERSON
) : Parcelable {

    data class Station(
        val place: Place
    ) : OfferType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(place, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = StationOfferTypeCreator()
        }
    }

    data class Connection(
        val appId: String,
        val saveAsMyTripOnPurchase: Boolean = true,
        val fixedTripType: Boolean = false
    ) : OfferType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appId)
            // Both booleans are written as 1 or 0, saveAsMyTripOnPurchase first, then
            // fixedTripType.
            parcel.writeInt(if (saveAsMyTripOnPurchase) 1 else 0)
            parcel.writeInt(if (fixedTripType) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = ConnectionOfferTypeCreator()
        }
    }

    data object International : OfferType() {
        /**
         * International holds no fields, yet it still writes one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = InternationalOfferTypeCreator()
    }

    data class Product(
        val productName: String,
        val productId: String,
        val iconRes: Int,
        val defaultTravelerType: TravelerType
    ) : OfferType(defaultTravelerType) {
        /**
         * Reads defaultTravelerType, the same value passed to the base constructor, so the two
         * cannot differ.
         */
        override val travelerType: TravelerType
            get() = defaultTravelerType

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productName)
            parcel.writeString(productId)
            parcel.writeInt(iconRes)
            // defaultTravelerType is stored by enum name, after the icon resource int.
            parcel.writeString(defaultTravelerType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = ProductOfferTypeCreator()
        }
    }
}
