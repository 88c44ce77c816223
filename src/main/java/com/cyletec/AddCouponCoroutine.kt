/*
 * Runs the add-coupon flow as a suspend block over a coroutine scope. It first puts the view
 * model's state into Loading. Unless told to skip it, it rejects a code already in the data
 * source. Otherwise it rebuilds the current coupon request with the entered code, posts it to the
 * commerce service and passes the response to the view model's result handler. Any exception along
 * that path becomes an Error state.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.state.ViewState

class AddCouponCoroutine(
    private val viewModel: AddCouponViewModel,
    private val skipDuplicateCheck: Boolean,
    private val couponCode: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: AddCouponViewModel, skipDuplicateCheck: Boolean, couponCode: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, skipDuplicateCheck, couponCode)

    /**
     * Calling the object as a suspend function runs the whole flow in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val state = viewModel.state
        // Loading is set before the duplicate check, so the view shows loading even when that
        // check rejects the code.
        state.value = ViewState.Loading(false)
        if (!skipDuplicateCheck) {
            val data = viewModel.dataSource.loadAllData()
            // A coupon with the same code is already stored (the store's rows begin with the code);
            // the error carries the already-added title and message as a hint.
            if (data.any { it == couponCode }) {
                // Returning here means a duplicate code never reaches the network call.
                state.value = ViewState.Error(DuplicateCouponError(null))
                return
            }
        }
        // Both the request rebuild and the network call are inside the try, so a failure in either
        // ends in an Error state built by ErrorFactory.
        try {
            // Each request subtype is copied with the entered code and keeps its other fields. The
            // validity request takes the code as its first positional parameter.
            val request = when (val current = viewModel.couponRequest) {
                is CouponRequestDto.PurchaseBasedCouponRequestDto.JourneyCouponRequestDto ->
                    current.copy(code = couponCode)
                is CouponRequestDto.PurchaseBasedCouponRequestDto.ProductCouponRequestDto ->
                    current.copy(code = couponCode)
                is CouponRequestDto.PurchaseBasedCouponRequestDto.LocationCouponRequestDto ->
                    current.copy(code = couponCode)
                is CouponRequestDto.ValidityCouponRequestDto ->
                    current.copy(couponCode)
            }
            val response: CouponResponseDto =
                ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory).postCommerceCoupons(request)
            // On success this method leaves the state at Loading, and any later state change is up
            // to the result handler.
            viewModel.resultHandler.handle(response)
        } catch (e: Exception) {
            e.message
            state.value = ViewState.Error(ErrorFactory.fromThrowable(e))
        }
    }
}
