package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto

internal class PurchaseConfirmationDialogFragment : BasePurchaseConfirmationDialogFragment() {

    /**
     * Computed once on first access; later reads return the same value.
     */
    private val purchaseConfirmation = SynchronizedLazy(FragmentValueProvider(this, 27))

    override fun getConfirmationDto(): PurchaseConfirmationDto? {
        return purchaseConfirmation.value as PurchaseConfirmationDto?
    }

    companion object {

        val TAG: String = PurchaseConfirmationDialogFragment::class.java.canonicalName

    }

}
