package com.cyletec

/**
 * Stand-in written from its caller (SplitPaymentAuthorizationGuestCoroutine): the holder of the
 * service factory that purchase requests are made through (the app's shared ApiClient factory).
 */
object PurchaseRepository {
    val serviceHolder: ApiClientFactory
        get() = ApiClient.serviceFactory
}
