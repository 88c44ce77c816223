package com.cyletec

import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import java.time.LocalDate

/**
 * Holds one SwissPass (half-fare plus) payment method row of PaymentMethodAdapter (kind 2, the
 * item_payment_method_oevg layout). The dialog reaches the holder through [viewModelHolder];
 * written from the adapter, its only caller, like PaymentMethodSelectionViewHolder.
 */
class SwissPassPaymentMethodViewHolder(
    val container: PaymentMethodViewHolder,
    val selectable: Boolean,
    val viewModelHolder: ViewModelHolder2,
) : RecyclerView.ViewHolder(container.root) {

    /**
     * Inflates the status boxes with the row's context, so they get that context's theme.
     */
    val inflater: LayoutInflater = LayoutInflater.from(container.root.context)

    /**
     * An activated card (only an explicit true counts) is stored as the dialog's selection and
     * confirmed; the row's loading bar shows only when confirmSelection returns true. Any other
     * card opens the activation sheet for its contract. Without a payment method (activated) or
     * a contract id (not activated) the click only logs.
     */
    fun onItemClick(item: SwissPassPaymentMethodItem, binding: PaymentMethodViewHolder) {
        val dialog = viewModelHolder.viewModel
        val travelCard = item.travelCard
        if (travelCard.oevgActivated == true) {
            val paymentMethod = item.paymentMethodDto
            if (paymentMethod == null) {
                Logger2.error("Required value was null.")
                return
            }
            dialog.viewModel.selectedPaymentMethod.value = SelectedPaymentMethod.B2C(paymentMethod)
            if (dialog.confirmSelection()) {
                binding.actionView.visibility = View.VISIBLE
            }
            return
        }
        val contractId = travelCard.contractId
        if (contractId == null) {
            Logger2.error("Required value was null.")
            return
        }
        // Text LocalDate.parse rejects counts as no start date, as in SwissPassTravelCardModel.
        val validFrom = travelCard.validFrom?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val activation = OevgActivationFragment().apply {
            arguments = bundleOf(
                "ARG_REQUEST_CODE" to PaymentMethodSelectionDialog.activateOevgRequestCode,
                "ARG_DATA" to OevgActivationModel(travelCard.name, contractId, validFrom),
            )
        }
        FragmentNavigation.show(dialog, activation, OevgActivationFragment.CLASS_NAME)
    }
}
