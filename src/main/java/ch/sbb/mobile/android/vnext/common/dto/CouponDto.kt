/*
 * Models coupon requests of three kinds (station, product and journey), each marked by its default
 * requestType. All share a purchase session id, an optional code and optional B2B data, and each
 * asks Moshi for a JSON adapter. Parcel support is hand-written for every subclass. writeToParcel
 * puts the common fields first, then a 0/1 flag that guards the B2B data, then the subclass's own
 * fields. The matching Creator reads them back in exactly that order, so a change on one side must
 * be mirrored on the other.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.squareup.moshi.JsonClass

/**
 * The properties are open so each data subclass can override them with its own constructor values,
 * which it also passes up here.
 */
sealed class CouponDto(
        open val requestType: String,
        open val purchaseSessionId: String,
        open val code: String?,
        open val b2bData: B2BDataDto?
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class StationCouponDto(
            override val requestType: String = "LOCATION",
            override val purchaseSessionId: String,
            override val code: String?,
            override val b2bData: B2BDataDto? = null,
            val stationUic: String,
    ) : CouponDto(requestType, purchaseSessionId, code, b2bData) {

        override fun describeContents(): Int = 0

        /**
         * The write order here must match the read order in StationCreator.createFromParcel field
         * by field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestType)
            dest.writeString(purchaseSessionId)
            // A null code is written as a null string, and readString returns it as null.
            dest.writeString(code)
            // Flag 0 means nothing follows for b2bData. Flag 1 means B2BDataDto's own parcel data
            // follows, which B2BDataDto.CREATOR reads back.
            if (b2bData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                b2bData.writeToParcel(dest, flags)
            }
            dest.writeString(stationUic)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StationCouponDto> = StationCreator()
        }

        class StationCreator : Parcelable.Creator<StationCouponDto> {
            /**
             * The !! calls assume the fields were written non-null by writeToParcel; a parcel laid
             * out any other way can throw here.
             */
            override fun createFromParcel(parcel: Parcel): StationCouponDto =
                    StationCouponDto(
                            requestType = parcel.readString()!!,
                            purchaseSessionId = parcel.readString()!!,
                            code = parcel.readString(),
                            b2bData = if (parcel.readInt() == 0) null else B2BDataDto.CREATOR.createFromParcel(
                                    parcel
                            ),
                            stationUic = parcel.readString()!!
                    )

            /**
             * Returns an empty array of the requested size for Android to fill when unparcelling
             * arrays.
             */
            override fun newArray(size: Int): Array<StationCouponDto?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class ProductCouponDto(
            override val requestType: String = "PRODUCT",
            override val purchaseSessionId: String,
            override val code: String?,
            override val b2bData: B2BDataDto? = null,
            val productId: Int,
            val travelDate: String
    ) : CouponDto(requestType, purchaseSessionId, code, b2bData) {

        override fun describeContents(): Int = 0

        /**
         * The layout matches the station variant up to b2bData, then writes productId and
         * travelDate in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestType)
            dest.writeString(purchaseSessionId)
            dest.writeString(code)
            if (b2bData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                b2bData.writeToParcel(dest, flags)
            }
            // productId is an Int, so it is written with writeInt and read back with readInt, not
            // as a string.
            dest.writeInt(productId)
            dest.writeString(travelDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductCouponDto> = ProductCreator()
        }

        class ProductCreator : Parcelable.Creator<ProductCouponDto> {
            /**
             * The read order mirrors writeToParcel, ending with readInt for productId and then
             * travelDate.
             */
            override fun createFromParcel(parcel: Parcel): ProductCouponDto =
                    ProductCouponDto(
                            requestType = parcel.readString()!!,
                            purchaseSessionId = parcel.readString()!!,
                            code = parcel.readString(),
                            b2bData = if (parcel.readInt() == 0) null else B2BDataDto.CREATOR.createFromParcel(parcel),
                            productId = parcel.readInt(),
                            travelDate = parcel.readString()!!
                    )

            override fun newArray(size: Int): Array<ProductCouponDto?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class JourneyCouponDto(
            override val requestType: String = "JOURNEY",
            override val purchaseSessionId: String,
            override val code: String?,
            override val b2bData: B2BDataDto? = null,
            val tripId: String,

            ) : CouponDto(requestType, purchaseSessionId, code, b2bData) {

        override fun describeContents(): Int = 0

        /**
         * The layout matches the other variants, with tripId as the last field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(requestType)
            dest.writeString(purchaseSessionId)
            dest.writeString(code)
            if (b2bData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                b2bData.writeToParcel(dest, flags)
            }
            dest.writeString(tripId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JourneyCouponDto> = JourneyCreator()
        }

        class JourneyCreator : Parcelable.Creator<JourneyCouponDto> {
            /**
             * Reads tripId last, after the b2bData flag and any B2B data it guards.
             */
            override fun createFromParcel(parcel: Parcel): JourneyCouponDto =
                    JourneyCouponDto(
                            requestType = parcel.readString()!!,
                            purchaseSessionId = parcel.readString()!!,
                            code = parcel.readString(),
                            b2bData = if (parcel.readInt() == 0) null else B2BDataDto.CREATOR.createFromParcel(
                                    parcel
                            ),
                            tripId = parcel.readString()!!
                    )

            override fun newArray(size: Int): Array<JourneyCouponDto?> = arrayOfNulls(size)
        }
    }
}
