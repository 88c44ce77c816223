package com.cyletec

import android.os.Bundle
import android.view.View
import com.cyletec.LifecycleCollector.collect as lifecycle
import com.cyletec.PaymentMethodsBinding as TotalPriceBinding

class TotalPriceFragment : BasePaymentMethodsFragment() {
    private val priceViewModelLazy: LazyValue
    private val paymentViewModelLazy: LazyValue
    private val ticketViewModelLazy: LazyValue
    private val viewModelBinding: TicketActionHandler

    init {
        // Each lambda index selects one view model. Nothing is resolved until a value is first
        // read.
        val x = PriceLambda(this, 0)
        priceViewModelLazy = LazyValue(x)
        val y = PriceLambda(this, 1)
        paymentViewModelLazy = LazyValue(y)
        val z = PriceLambda(this, 2)
        ticketViewModelLazy = LazyValue(z)
        // Created eagerly at construction, unlike the lazy values.
        viewModelBinding = TicketActionHandler(this, 16)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentTotalPriceBinding = binding!! as TotalPriceBinding
        val lifecycleOwner = viewLifecycleOwner
        // First read of the ticket view model happens here, after the view exists.
        lifecycle(lifecycleOwner, (ticketViewModelLazy.value as TicketPurchaseViewModel).allowedPaymentMethods, null, UiUpdateCoroutine(fragmentTotalPriceBinding, this, null, 15));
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
