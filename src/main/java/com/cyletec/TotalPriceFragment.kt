package com.cyletec

import android.os.Bundle
import android.view.View
import com.cyletec.LifecycleCollector.collect as lifecycle
import com.cyletec.PaymentMethodsBinding as TotalPriceBinding

class TotalPriceFragment : BasePaymentMethodsFragment() {
    /**
     * The checkout fragment this sheet belongs to. CheckoutResultListener adds the sheet to the
     * checkout fragment's parent manager, so the checkout fragment is the sheet's sibling there; a
     * chosen payment method buys through it as guest (TicketActionHandler kind 16).
     */
    @JvmField
    val checkoutFragment: Lazy<CheckoutPaymentFragment<*>> = lazy {
        parentFragmentManager.fragments.filterIsInstance<CheckoutPaymentFragment<*>>().last()
    }

    /** The purchase view model of the checkout, whose allowed payment methods the sheet lists. */
    private val ticketViewModelLazy: Lazy<TicketPurchaseViewModel> = lazy { checkoutFragment.value.getTicketingViewModel() }

    /** The listener of the payment method list (UiUpdateCoroutine kind 15 binds the list with it). */
    @JvmField
    val paymentMethodListener: TicketActionHandler = TicketActionHandler(this, 16)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentTotalPriceBinding = binding!!
        val lifecycleOwner = viewLifecycleOwner
        // First read of the ticket view model happens here, after the view exists.
        lifecycle(lifecycleOwner, ticketViewModelLazy.value.allowedPaymentMethods, null, UiUpdateCoroutine(fragmentTotalPriceBinding, this, null, 15));
    }

    companion object {
        val ARG_PREFIX: String = TotalPriceFragment::class.java.canonicalName!!
        /**
         * The class name prefix keeps the key apart from other fragments' argument keys. No
         * separator is added.
         */
        val TOTAL_PRICE_ARG = ARG_PREFIX + "ARG_TOTAL_PRICE"
    }
}
