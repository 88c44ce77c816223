package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService

/**
 * Stand-in written from its caller (SplitPaymentAuthorizationGuestCoroutine): resolves the
 * commerce service from the shared service factory, as the other purchase calls create it.
 */
internal object PurchaseServiceResolver {
    fun resolve(holder: ApiClientFactory): CommerceService = ApiClientFactory.create<CommerceService>(holder)
}
