/*
 * A credit card payment screen built on the credit card form fragment. It reads the selected
 * ticket variant and the purchase state from a GuestPurchaseProcessViewModel resolved with the
 * activity as owner. It labels the buy button with the price and fills the card view with the
 * allowed card types from the arguments. View-model flows, collected over the view lifecycle, keep
 * the button's enabled state and the biometric option views up to date.
 */
package com.cyletec

import com.cyletec.LifecycleCollector as LifecycleFlowBinder
import com.cyletec.DependencyProvider as FactoryProducer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel

import java.io.Serializable
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class TicketPaymentFragment : CreditCardFormFragment() {
    @JvmField
    val viewModel2: ScopedViewModelLazy<GuestPurchaseProcessViewModel>

    init {
        val factory = FactoryProducer(this, 18)
        val key = "${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:" +
                GuestPurchaseProcessViewModel::class.java.canonicalName
        val kClass = GuestPurchaseProcessViewModel::class
        // Shared within the purchase process scope, as the other purchase screens hold it.
        viewModel2 = ScopedViewModelLazy(key, kClass, { requireActivity() }, { factory.invoke() as ViewModelProvider.Factory })
    }

    fun dispatchChildStopped(): Boolean {
        // Returns the current biometric authentication option held in the process view model's
        // state.
        return viewModel2.value.biometricAuthOption.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as CreditCardFormBinding
        val selectedTicketVariant: TicketVariantDto =
            viewModel2.value.purchaseData.ticketVariant
        val price: PriceDto = selectedTicketVariant.price
        val buyButton: TextView = binding.priceText
        buyButton.setText(
            getString(
                R.string.label_buyticketwithprice,
                price.formattedWithCurrency
            )
        )
        buyButton.setDebouncedClickListener { SwitchCallback(this, 11).invoke(buyButton) }
        val arguments = arguments
        binding.creditCardInformationView.setAvailableCreditCards(
            if (arguments != null) {
                // From API 33 the class-checked getSerializable overload is used, because the
                // untyped one is deprecated there. Both results are cast to a list of payment
                // method types. Missing arguments or a missing key leave the list null.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable("ARG_ALLOWED_CREDIT_CARD_TYPES", Serializable::class.java) as List<PaymentMethodType>?
                } else {
                    arguments.getSerializable("ARG_ALLOWED_CREDIT_CARD_TYPES") as List<PaymentMethodType>?
                }
            } else {
                null
            }
        )
        // The buy button state is recomputed whenever the payment process state or the biometric
        // option changes, and collection follows the view lifecycle.
        // A valid card form makes the button active; a running purchase makes it load.
        LifecycleFlowBinder.collect(
            getViewLifecycleOwner(),
            combine(
                viewModel.uiState as Flow<Boolean>,
                viewModel2.value.processing
            ) { valid, processing ->
                when {
                    // Processing takes precedence over validity. With valid true and processing
                    // true the state is LOADING, so the button stays disabled during a purchase.
                    processing -> ButtonState.LOADING
                    valid -> ButtonState.ACTIVE
                    else -> ButtonState.INACTIVE
                }
            },
            null
        ) { state ->
            buyButton.isEnabled = state == ButtonState.ACTIVE
        }
        // Each biometric option value is passed to a ViewStateUpdateCoroutine of kind 5, which
        // holds the binding and this fragment. This collection is also tied to the view lifecycle.
        LifecycleFlowBinder.collect(
            getViewLifecycleOwner(),
            viewModel2.value.biometricAuthOption,
            null,
            ViewStateUpdateCoroutine(
                binding,
                this,
                null,
                5
            )
        )
    }

    /**
     * States derived from the form's validity and the purchase's processing flag. Only ACTIVE
     * enables the button, so LOADING and INACTIVE both leave it disabled.
     */
    enum class ButtonState {
        ACTIVE,
        LOADING,
        INACTIVE
    }

    companion object {
        val canonicalName: String = TicketPaymentFragment::class.java.getCanonicalName()

        /** The tag the Java callers show and find this sheet under: its canonical name. */
        @JvmField
        val TAG: String = canonicalName
    }
}
