package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.views.SwipableLayout

/**
 * Written from its caller (MultiTypeAdapter, the wallet's payment method rows): the swipe of a row.
 * Swiping a payment method away asks before it is deleted: the holder's actions show the delete
 * confirmation for the method and its role (answered under WalletFragment.keyDeletePaymentMethod).
 * [kind] is the merged listener's kind; the wallet builds kind 15, the only one the tree builds.
 */
class DispatchingSwipeListener(
    private val holder: PaymentMethodsViewHolder,
    private val method: PaymentMethodDto,
    private val item: WalletPaymentMethodsItem,
    private val kind: Int,
) : SwipableLayout.OnSwipeListener {

    override fun onSwiped() {
        holder.listener.showDeleteConfirmation(method, item.roleId)
    }
}
