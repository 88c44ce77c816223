/*
 * Models the purchase-flow choice as a sealed hierarchy of four data classes. The classes share an
 * optional info title and description and differ only in their type label and in two flags that
 * each one hard-codes. The per-subclass adapters handle just the two strings, so the flags never
 * come from JSON; they follow from which subclass was built.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic as TypeDiscriminator
import com.cyletec.TypeLabel

/**
 * Pairs with the TypeLabel on each subclass under the property name action; those labels are the
 * only thing that tells the four subclasses apart in JSON.
 */
@TypeDiscriminator(propertyName = "action")
sealed class PurchaseFlowDto(
    open val infoTitle: String?,
    open val infoDescription: String?
) {

    abstract val isPurchasable: Boolean

    abstract val continueToInternational: Boolean

    @JsonClass(generateAdapter =  true)
    @TypeLabel("NATIONAL")
    data class NationalDto(
        override val infoTitle: String?,
        override val infoDescription: String?
    ) : PurchaseFlowDto(infoTitle, infoDescription) {
        override val isPurchasable: Boolean = true
        override val continueToInternational: Boolean = false
    }

    @JsonClass(generateAdapter =  true)
    @TypeLabel("INTERNATIONAL")
    data class InternationalDto(
        override val infoTitle: String?,
        override val infoDescription: String?
    ) : PurchaseFlowDto(infoTitle, infoDescription) {
        override val isPurchasable: Boolean = true
        /**
         * InternationalDto is the only subclass that sets this flag to true.
         */
        override val continueToInternational: Boolean = true
    }

    @JsonClass(generateAdapter =  true)
    @TypeLabel("INTERNATIONAL_WEBSHOP")
    data class InternationalWebShopDto(
        override val infoTitle: String?,
        override val infoDescription: String?
    ) : PurchaseFlowDto(infoTitle, infoDescription) {
        override val isPurchasable: Boolean = true
        override val continueToInternational: Boolean = false
    }

    @JsonClass(generateAdapter =  true)
    @TypeLabel("NOT_PURCHASABLE")
    data class NotPurchasableDto(
        override val infoTitle: String?,
        override val infoDescription: String?
    ) : PurchaseFlowDto(infoTitle, infoDescription) {
        override val isPurchasable: Boolean = false
        override val continueToInternational = false
    }
}
