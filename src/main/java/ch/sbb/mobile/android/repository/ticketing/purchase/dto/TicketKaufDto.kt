package ch.sbb.mobile.android.repository.ticketing.purchase.dto

/**
 * Every field is a nullable var starting at null, so callers set only what applies. Nothing here
 * checks that required values are present. Amounts are kept as strings, not numbers.
 */
class TicketKaufDto {

    /**
     * The purchases identifier of the pre booking selection.
     */
    var checksum: String? = null

    /** e-mail of the user */
    var email: String? = null

    /** first name of the user */
    var firstName: String? = null

    /** last name of the user */
    var lastName: String? = null

    /** the id of the payment made by this request */
    var paymentId: String? = null

    /**
     * the list of prebookings ids to buy
     */
    var preBookingIds: List<Long>? = null

    /**
     * The promo code.
     */
    var promoCode: String? = null

    /**
     * the initial amount of the purchase
     */
    var reducedAmount: String? = null

    /**
     * the amount of the purchase including discounts
     */
    var totalAmount: String? = null

    /**
     * id of the interaction process of a user.
     */
    var processId: String? = null

    /**
     * the Datatrans transaction id given by Datatrans
     */
    var datatransTransactionId: String? = null

    var b2bPurchaseDetails: B2BPurchaseDto? = null

}
