package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto;

/**
 * Written from its caller (CouponFragmentSupplier mode 0): the view-model factory of
 * AddCouponFragment, building its AddCouponViewModel over the API client, the coupon store and the
 * coupon request from the fragment's arguments.
 */
public final class AddCouponController extends BaseRequest {
    public final ApiClient apiClient;
    public final TicketRepository dataSource;
    public final CouponRequestDto request;
    public final AddCouponFragment fragment;

    public AddCouponController(ApiClient apiClient, TicketRepository dataSource, CouponRequestDto request, AddCouponFragment fragment) {
        super();
        this.apiClient = apiClient;
        this.dataSource = dataSource;
        this.request = request;
        this.fragment = fragment;
    }

    @Override
    public final ViewModel create() {
        return new AddCouponViewModel(this.apiClient, this.dataSource, this.request);
    }
}
