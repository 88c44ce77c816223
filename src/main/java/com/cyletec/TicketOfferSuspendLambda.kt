package com.cyletec

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

/**
 * Coroutine bodies started by [TicketOffersFragment]; [kind] selects which one runs.
 */
class TicketOfferSuspendLambda(private val fragment: TicketOffersFragment, private val kind: Int) : suspend (Any?) -> Unit {

    /** The form the Java launch site uses (TicketingResultListener); the continuation is not kept. */
    constructor(fragment: TicketOffersFragment, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(fragment, kind)

    override suspend fun invoke(scope: Any?) = run(scope)

    suspend fun run(input: Any?) {
        when (kind) {
            0 -> {
                // Only when logged in and coupons are stored does the full coupon screen
                // open, preset to the request's current code. Every other path opens the redeem
                // dialog.
                if (fragment.getViewModel().settingsProvider.isLoggedIn()) {
                    if (fragment.getViewModel().hasAvailableReservations()) {
                        val initialCode = fragment.getViewModel().buildCouponRequest().code
                        val couponFragment = CouponFragment()
                        val arguments = Bundle()
                        arguments.putString("ARG_SELECTED_COUPON", initialCode)
                        // The sheet's new-coupon button redeems a code against the same request.
                        arguments.putParcelable("ARG_COUPON", fragment.getViewModel().buildCouponRequest())
                        // Both branches use the same request and result keys, so a single listener
                        // receives the outcome either way.
                        arguments.putString("ARG_REQUEST_KEY", TicketOffersFragment.COUPON_REQUEST_CODE)
                        arguments.putString("ARG_RESULT_KEY", TicketOffersFragment.COUPON_RESULT_CODE)
                        couponFragment.arguments = arguments
                        addFragment(fragment, couponFragment, CouponFragment.CANONICAL_NAME)
                    } else {
                        val req = fragment.getViewModel().buildCouponRequest()
                        addFragment(fragment, newCouponRedeemDialog(req, TicketOffersFragment.COUPON_REQUEST_CODE, TicketOffersFragment.COUPON_RESULT_CODE), CouponRedeemDialog.TAG)
                    }
                } else {
                    val req = fragment.getViewModel().buildCouponRequest()
                    addFragment(fragment, newCouponRedeemDialog(req, TicketOffersFragment.COUPON_REQUEST_CODE, TicketOffersFragment.COUPON_RESULT_CODE), CouponRedeemDialog.TAG)
                }
            }
            1 -> {
                val vm = fragment.getViewModel()
                @Suppress("UNCHECKED_CAST")
                val purchaseInfo = vm.fetchPurchaseInfo() as List<TravelerModel>? ?: return
                // No update is sent when travelers are absent or no purchase entry matches the
                // primary traveler.
                val travelers = vm.getPurchaseTravelers() ?: return
                val updMe = purchaseInfo.firstOrNull { travelers.me.isSamePerson(it) } ?: return
                // Co-travelers without a matching entry keep their current data, so list length
                // and order stay the same.
                val updOthers = travelers.others.map { other ->
                    purchaseInfo.firstOrNull { other.isSamePerson(it) } ?: other
                }
                val updatedTravelers = TicketOfferTravelers(updMe, updOthers)
                vm.onTravelersUpdated(updatedTravelers, null, null)
            }
            else -> {
                val delay = fragment.getParentCallbacks().getTransitionDuration()
                kotlinx.coroutines.delay(delay)
            }
        }
    }
}

private fun TicketOffersFragment.getViewModel() = viewModel

/**
 * Written from its caller (kind 0): the coupon redeem dialog with the arguments that
 * CouponRedeemDialog reads (the coupon request, and the request and result keys of its result).
 */
internal fun newCouponRedeemDialog(coupon: ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto, requestKey: String, resultKey: String): CouponRedeemDialog =
    CouponRedeemDialog().apply {
        arguments = Bundle().apply {
            putParcelable("ARG_COUPON", coupon)
            putString("ARG_REQUEST_KEY", requestKey)
            putString("ARG_RESULT_KEY", resultKey)
        }
    }
