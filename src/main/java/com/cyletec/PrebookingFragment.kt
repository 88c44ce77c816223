/*
 * Checkout payment screen for prebooking. It shows the prebooking loading subtitle and supplies a
 * PrebookingCheckoutViewModel, obtained through internationalViewModels, as its checkout view
 * model.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel

class PrebookingFragment : CheckoutPaymentFragment<TicketPurchaseViewModel>() {

    private val viewModel by internationalViewModels<PrebookingCheckoutViewModel>()

    override val subtitleResId: Int
        get() = StringResourceIds2.ipv_loading_prebooking_subtitle

    override fun getCheckoutViewModel(): InternationalCheckoutViewModel = viewModel

    companion object {
        const val INITIAL_FLAG: Int = 0
    }
}
