package com.cyletec

import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto
import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Written from its callers (AddCouponFragment, AddCouponCoroutine, the error-dialog result of
 * CallbackDispatcher kind 0): the coupon entry screen's state. The redemption itself runs in
 * AddCouponCoroutine, which checks [dataSource] for a stored duplicate, posts a copy of
 * [couponRequest] with the entered code and hands the answer to [resultHandler].
 */
class AddCouponViewModel(
    val apiClient: ApiClient,
    val dataSource: TicketRepository,
    val couponRequest: CouponRequestDto,
) : ViewModel() {

    /** Success while idle, Loading during a request, Error when it failed. */
    val state = MutableStateFlow<ViewState>(ViewState.Success)

    val promoCodeState: StateFlow<ViewState> = state.asStateFlow()

    private val redeemedCoupons = Channel<CouponResponseDto>(Channel.BUFFERED)

    /** Each redeemed coupon once; the screen hands it back to its caller and closes. */
    val promoCodeLiveData: Flow<CouponResponseDto> = redeemedCoupons.receiveAsFlow()

    val resultHandler = ResultHandler()

    inner class ResultHandler {
        fun handle(response: CouponResponseDto) {
            state.value = ViewState.Success
            redeemedCoupons.trySend(response)
        }
    }
}
