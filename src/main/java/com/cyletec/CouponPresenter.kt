package com.cyletec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Written from its caller (CouponsFactory, CouponFragment's view-model factory): the saved-state
 * factory of the coupon sheet's CouponViewModel, built with the preselected code and the
 * "Coupons" store.
 */
class CouponPresenter(
    private val selectedCoupon: String?,
    private val couponsStore: TicketRepository,
    owner: SavedStateRegistryOwner,
) : AbstractViewModelFactory(owner, null) {

    override fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel =
        CouponViewModel(selectedCoupon, couponsStore, savedStateHandle)
}
