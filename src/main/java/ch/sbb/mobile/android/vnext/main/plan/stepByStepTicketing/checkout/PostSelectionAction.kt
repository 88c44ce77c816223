package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout

/**
 * What the checkout does once a payment method has been chosen in the selection dialog, written
 * from its callers: the checkout's result listeners (CheckoutResultListener kinds 9 to 11) hand it
 * to InternationalCheckoutViewModel.selectPaymentMethod, and the selection result carries it back
 * (also as the EXTRA_KEY_PAYMENT_METHOD_CHANGE_CONTINUATION extra).
 */
enum class PostSelectionAction {
    /** Only store the choice. */
    DO_NOTHING,

    /** Start the purchase with the chosen method. */
    START_PURCHASE,

    /** Swap the method inside the running purchase. */
    CONTINUE_PURCHASE,
}
