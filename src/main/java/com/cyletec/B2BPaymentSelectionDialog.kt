/*
 * Connects the logged-in purchase process's B2B payment data to InvoiceFragment. It exposes the
 * selected method's purchase data and B2B data as flows. On submit, it writes new purchase data
 * back into the shared view model and then opens the confirmation step. The view model is scoped
 * to the activity under a fixed key, so every fragment requesting that key shares one payment
 * method flow and state machine. Dismissing the dialog emits the accept-terms event.
 */
package com.cyletec

import android.content.DialogInterface
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.asB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.isB2B
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class B2BPaymentSelectionDialog : InvoiceFragment() {

    companion object {
        val TAG: String = B2BPaymentSelectionDialog::class.java.canonicalName
    }

    // View model shared within the purchase process scope
    private val viewModel by ScopedViewModelLazy(
        "${ScopedViewModelLazy.KEY_PREFIX}.SCOPED:${LoggedInPurchaseProcessViewModel::class.java.canonicalName}",
        LoggedInPurchaseProcessViewModel::class,
        { requireActivity() },
        { defaultViewModelProviderFactory }
    )

    /**
     * Null entries of the method flow are dropped, but a selected method that is not B2B still
     * maps to a null purchase data.
     */
    override val paymentFlow
        get() = viewModel.paymentMethodFlow.filterNotNull().map { (it as? SelectedPaymentMethod.B2B)?.purchaseData }

    /** Role and contract of the selected method while it is B2B. */
    override val extraB2BData
        get() = viewModel.paymentMethodFlow.map { (it as? SelectedPaymentMethod.B2B)?.b2BData }

    /**
     * The state moves to VerifiedPaymentMethod first. The require check throws
     * IllegalArgumentException unless the current method is B2B, so purchase data is only ever
     * written into a B2B method.
     */
    override fun submitPurchaseData(purchaseData: SelectedPaymentMethod.B2B.PurchaseData) {
        val viewModel = this.viewModel
        viewModel.log("submitB2BPurchaseData()")
        viewModel.stateMachine.setState(PurchaseState.VerifiedPaymentMethod)
        val paymentMethodFlow = viewModel.paymentMethodFlow
        require(paymentMethodFlow.isB2B())
        paymentMethodFlow.asB2B().purchaseData = purchaseData
        viewModel.checkPaymentMethod()
        addFragment(PurchaseConfirmationFragment3(), PurchaseConfirmationFragment3.CLASS_NAME)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Emitted on every dismissal, whether or not purchase data was submitted.
        viewModel.acceptTermsEvent.emit(Unit)
    }

}
