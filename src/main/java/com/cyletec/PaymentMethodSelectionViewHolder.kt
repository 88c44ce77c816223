package com.cyletec

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod

/**
 * Holds one personal payment method row of PaymentMethodAdapter (kind 1, the selection layout).
 * The dialog reaches the holder through [viewModelHolder]; written from the adapter, its only
 * caller.
 */
class PaymentMethodSelectionViewHolder(
    val container: PaymentMethodViewHolder,
    val selectable: Boolean,
    val viewModelHolder: ViewModelHolder2,
) : RecyclerView.ViewHolder(container.root) {

    /**
     * Inflates the status boxes with the row's context, so they get that context's theme.
     */
    val inflater: LayoutInflater = LayoutInflater.from(container.root.context)

    /**
     * Stores the tapped method as the dialog's selection, then confirms it. The row's loading bar
     * (the binding's actionView, see PaymentMethodViewHolder.inflateSelection) shows only when
     * confirmSelection returns true.
     */
    fun onItemClick(item: PaymentMethodSelectionItem, binding: PaymentMethodViewHolder) {
        val dialog = viewModelHolder.viewModel
        dialog.viewModel.selectedPaymentMethod.value = SelectedPaymentMethod.B2C(item.paymentMethodDto)
        if (dialog.confirmSelection()) {
            binding.actionView.visibility = View.VISIBLE
        }
    }
}
