package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto

internal class PurchaseConfirmationDialogFragment : PurchaseConfirmationDialogFragment2() {

    /**
     * Computed once on first access; later reads return the same value.
     */
    private val purchaseConfirmation = SynchronizedLazy {
        checkNotNull(requireArguments().getParcelable<PurchaseConfirmationDto>("ARG_CONFIRMATION_DTO"))
    }

    override val confirmationDto: PurchaseConfirmationDto
        // Read through Lazy (the class's public field of the same name holds the not-yet-computed mark).
        get() = (purchaseConfirmation as Lazy<*>).value as PurchaseConfirmationDto

    companion object {

        val TAG: String = PurchaseConfirmationDialogFragment::class.java.canonicalName

    }

}
