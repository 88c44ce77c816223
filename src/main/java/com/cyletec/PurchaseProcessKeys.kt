package com.cyletec

/**
 * Fragment result keys of the purchase process and the key under which it saves its state;
 * written from its callers.
 */
object PurchaseProcessKeys {
    const val SAVED_STATE_KEY = "PURCHASE_PROCESS_SAVED_STATE"
    const val KEY_PAYMENT_RESULT = "KEY_PAYMENT_RESULT"
    const val KEY_PAYMENT_CANCELLED = "KEY_PAYMENT_CANCELLED"
    const val KEY_AUTHENTICATION_RESULT = "KEY_AUTHENTICATION_RESULT"
    const val KEY_AUTHENTICATION_CANCELLED = "KEY_AUTHENTICATION_CANCELLED"
    const val KEY_RETRY = "KEY_RETRY"
    const val KEY_PURCHASE_RESULT = "KEY_PURCHASE_RESULT"
    const val KEY_CONFIRMATION_RESULT = "KEY_CONFIRMATION_RESULT"
    const val KEY_REGISTRATION_RESULT = "KEY_REGISTRATION_RESULT"
    const val KEY_ERROR_DISMISSED = "KEY_ERROR_DISMISSED"
}
