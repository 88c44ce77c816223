package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The wallet's add-payment-method screen: the profile header (fragment_payment_method_add) over
 * PaymentMethodAddFragment, its content, as PaymentMethodAddCreditCardFragment holds the credit
 * card form. Written from its callers: the content's credit card row opens its screen beside this
 * host, anchored to the host's header (TypedWrapper), and listens for the card's answer beside it;
 * the content's answer to the wallet goes on beside this host, where the wallet listens.
 */
class PaymentMethodAddHostFragment :
    BaseBindingFragment<PaymentMethodAddCreditCardBinding>(LayoutIds4.fragment_payment_method_add) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: a restored child stands already.
        if (savedInstanceState == null) {
            val content = PaymentMethodAddFragment()
            content.arguments = Bundle(requireArguments())
            BaseBindingFragment.addFragmentIfAbsent(content, PaymentMethodAddFragment.CLASS_NAME, false, childFragmentManager, android.R.id.content)
        }
        childFragmentManager.setFragmentResultListener(PaymentMethodAddFragment.REQUEST_ADD_PAYMENT_METHODS, this) { key, result ->
            parentFragmentManager.setFragmentResult(key, result)
        }
    }

    override fun createBinding(view: View): ViewBinding =
        PaymentMethodAddCreditCardBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.header),
            view.findViewById(R.id.headerBarrier),
            view.findViewById(R.id.toolbar),
        )

    companion object {
        @JvmField
        val CLASS_NAME: String = PaymentMethodAddHostFragment::class.java.canonicalName!!
    }
}
