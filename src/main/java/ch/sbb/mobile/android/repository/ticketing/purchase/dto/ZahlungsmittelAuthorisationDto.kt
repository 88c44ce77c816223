package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * All setters are private, so outside code can only read these values. Every field except
 * performAuthentication starts as null.
 */
class ZahlungsmittelAuthorisationDto() {

    /**
     * The checksum identifier of the pre booking selection.
     */
    var checksum: String? = null
        private set

    /**
     * The mobile token of the payment.
     */
    var mobileToken: String? = null
        private set

    /** the id of the payment made by this request */
    var paymentId: String? = null
        private set

    /** the optional check to perform a payment authentication */
    var performAuthentication: Boolean = false
        /**
         * This stays false unless it is set to true, so no authentication is requested by default.
         */
        private set

    /**
     * the list of prebookings ids to buy
     */
    var preBookingIds: List<Long>? = null
        private set

    /**
     * The promo code.
     */
    var promoCode: String? = null
        private set

    /**
     * The id of interaction process of a user.
     */
    var processId: String? = null
        private set

    /**
     * the initial amount of the purchase
     */
    var reducedAmount: String? = null
        private set

    /**
     * the amount of the purchase including discounts
     */
    var totalAmount: String? = null
        private set
}
