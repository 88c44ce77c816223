package com.cyletec

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of the wallet's voucher section, written from MultiTypeAdapter (the wallet kind):
 * it creates the holder from a WalletSectionBinding and the wallet listener and reads its inflater,
 * binding and listener when binding the voucher rows.
 */
class VouchersViewHolder(
    val binding: WalletSectionBinding,
    val listener: PaymentMethodActions,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates rows with the section root's context, so rows get that context's theme.
     */
    val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)
}
