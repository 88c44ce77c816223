package com.cyletec

import android.view.View
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Base of the B2B purchase-data sheet, written from its callers: the sheet that collects the
 * invoice office, cost center and payment method of a B2B contract. B2BPaymentSelectionDialog
 * supplies the purchase data of the current selection and what a submitted set of data does;
 * the invoice-office picker and the payment options answer under REQUEST_CODE and REQUEST_KEY.
 */
open class InvoiceFragment : BaseBottomSheetDialogFragment<ViewBinding>() {

    companion object {
        @JvmField
        val TAG: String = InvoiceFragment::class.java.canonicalName

        const val REQUEST_CODE = "InvoiceFragment.REQUEST_CODE"

        const val REQUEST_KEY = "InvoiceFragment.REQUEST_KEY"
    }

    /** The purchase data of the selected payment method, null while it has none. */
    open val paymentFlow: Flow<SelectedPaymentMethod.B2B.PurchaseData?> = flowOf(null)

    /** Called with the data entered on the sheet; the base has no purchase process to hand it to. */
    open fun submitPurchaseData(purchaseData: SelectedPaymentMethod.B2B.PurchaseData) {
    }

    override fun getLayoutId(): Int = R.layout.dialog_b2b_select_payment

    override fun bindView(view: View): ViewBinding = ViewBinding { view }
}
