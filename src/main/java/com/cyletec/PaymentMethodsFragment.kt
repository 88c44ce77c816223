/*
 * Shows the payment methods offered for a guest purchase and follows the purchase's processing
 * state. The GuestPurchaseProcessViewModel comes from a ScopedViewModelLazy keyed by the scope
 * prefix, ".SCOPED:" and the view model's canonical name, with owner and factory supplied by
 * producer objects. onViewCreated reads the registration info from the view model's purchase data,
 * passes its payment methods to the view and collects processing for the view's lifetime.
 */
package com.cyletec
import com.cyletec.LifecycleCollector as FlowCollectors
import com.cyletec.ViewStateUpdateCoroutine as PaymentCollectLambda
import com.cyletec.DependencyProvider as NetworkServerProvider
import com.cyletec.Strings as CompatUtils

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel

class PaymentMethodsFragment : BasePaymentMethodsFragment() {

    /**
     * Passed to showPaymentMethods as its listener; one is created per fragment instance.
     */
    @JvmField
    val onScopedViewModelClearListener = TransportTypeChangeListener(this, 17)

    @JvmField
    val viewModelLazy: ScopedViewModelLazy<GuestPurchaseProcessViewModel>

    init {
        val factoryProducer = NetworkServerProvider(this, 20) as () -> ViewModelProvider.Factory
        val key = CompatUtils.concat(
            ScopedViewModelLazy.SCOPE_KEY_PREFIX,
            ".SCOPED:",
            GuestPurchaseProcessViewModel::class.java.canonicalName
        )
        val viewModelClass = Reflect.FACTORY.kotlinClass(GuestPurchaseProcessViewModel::class.java)
        val ownerProducer = ScopeOwnerProducer(this, 6)
        viewModelLazy = ScopedViewModelLazy(key, viewModelClass, ownerProducer, factoryProducer)
    }

    /**
     * Reads the current processing value directly instead of collecting it.
     */
    override fun isProcessing(): Boolean {
        return getViewModel().processing.value
    }

    fun getViewModel(): GuestPurchaseProcessViewModel {
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val paymentBinding = binding as PaymentMethodsBinding
        val paymentMethodsView: PaymentMethodsView = paymentBinding.paymentMethodsView
        val availablePaymentMethodsInfo: PaymentMethodRegistrationInfoDto =
            getViewModel().purchaseData.registrationInfo
        val paymentMethods = availablePaymentMethodsInfo.paymentMethods
        // All payment methods from the registration info go in the first list; the second list is
        // empty and the middle argument is null.
        paymentMethodsView.showPaymentMethods(
            AllowedPaymentMethodsPerRole(paymentMethods, emptyList()),
            null,
            onScopedViewModelClearListener
        )
        // Processing changes go to a collector holding the binding and this fragment, and
        // collection stops with the view lifecycle.
        FlowCollectors.launchCollect(
            viewLifecycleOwner,
            getViewModel().processing,
            null,
            PaymentCollectLambda(paymentBinding, this, null, 6)
        )
    }

    companion object {
        @JvmField
        val TAG: String = PaymentMethodsFragment::class.java.canonicalName!!
    }
}
