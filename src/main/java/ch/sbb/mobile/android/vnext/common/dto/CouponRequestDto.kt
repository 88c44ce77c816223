/*
 * Models coupon request payloads as a sealed hierarchy whose JSON form names its concrete kind in
 * a requestType property. A validity request carries only the optional code. The three
 * purchase-based kinds add a purchase session id and optional B2B data, plus one field tying the
 * coupon to a product and travel date, a trip, or a station.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic
import com.cyletec.TypeLabel
import kotlinx.parcelize.Parcelize

/**
 * In JSON, the requestType property tells subtypes apart; its values are the TypeLabel strings on
 * the data classes below.
 */
@JsonPolymorphic(propertyName = "requestType")
sealed class CouponRequestDto(open val code: String?) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    @TypeLabel("VALIDITY")
    data class ValidityCouponRequestDto(

        override val code: String?
    ) : CouponRequestDto(code)

    /**
     * Only the data subclasses carry labels, parcelization and adapters; each one overrides these
     * properties so the fields live in the data class.
     */
    sealed class PurchaseBasedCouponRequestDto(
        open val purchaseSessionId: String,
        override val code: String?,
        open val b2bData: B2BDataDto?
    ) : CouponRequestDto(code) {

        /**
         * In all three subclasses, b2bData defaults to null, which lets a JSON adapter build the
         * object without it when the key is absent.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        @TypeLabel("PRODUCT")
        data class ProductCouponRequestDto(
            override val purchaseSessionId: String,
            override val code: String?,
            override val b2bData: B2BDataDto? = null,
            val productId: Int,
            val travelDate: String
        ) : PurchaseBasedCouponRequestDto(purchaseSessionId, code, b2bData)

        @Parcelize
        @JsonClass(generateAdapter = true)
        @TypeLabel("JOURNEY")
        data class JourneyCouponRequestDto(
            override val purchaseSessionId: String,
            override val code: String?,
            override val b2bData: B2BDataDto? = null,
            val tripId: String
        ) : PurchaseBasedCouponRequestDto(purchaseSessionId, code, b2bData)

        @Parcelize
        @JsonClass(generateAdapter = true)
        @TypeLabel("LOCATION")
        data class LocationCouponRequestDto(
            override val purchaseSessionId: String,
            override val code: String?,
            override val b2bData: B2BDataDto? = null,
            val stationUic: String,
        ) : PurchaseBasedCouponRequestDto(purchaseSessionId, code, b2bData)
    }
}
