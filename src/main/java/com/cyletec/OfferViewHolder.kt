package com.cyletec

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * Stand-in written from its callers: the holder of an offer selection row over its binding, with
 * the listener of the list and the item last bound to it.
 */
class OfferViewHolder(
    @JvmField val binding: QuintBinding,
    @JvmField val listener: OfferSelectionListener,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: OfferSelectionItem

    /**
     * Checks the row's radio button when the current item is the selected offer.
     */
    fun updateSelection() {
        (binding.fourth as MaterialRadioButton).isChecked = item.isSelected
    }
}
