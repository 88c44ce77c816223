package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView;

/**
 * Binding of the widget layout, written from its constructor call in JourneyEndFragment.
 */
public final class FragmentDialogJourneyEndBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView checkinStation;

    @NonNull
    public final TextView checkinTime;

    @NonNull
    public final TextView checkoutStation;

    @NonNull
    public final View checkoutStationPearl;

    @NonNull
    public final TextView checkoutTime;

    @NonNull
    public final View departurePearl;

    @NonNull
    public final DividerView divider4;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ImageView journeyInfo;

    @NonNull
    public final TextView journeyInvoicedPrice;

    @NonNull
    public final TextView journeyInvoicedPriceCurrency;

    @NonNull
    public final Group journeyInvoicedPriceGroup;

    @NonNull
    public final TextView journeyInvoicedTotalPrice;

    @NonNull
    public final TextView journeyInvoicedTotalPriceCurrency;

    @NonNull
    public final Group journeyInvoicedTotalPriceGroup;

    @NonNull
    public final Group journeyPriceCalculatingGroup;

    @NonNull
    public final TextView journeyPricePendingInfo;

    @NonNull
    public final TextView previousTotalAmount;

    @NonNull
    public final TextView previousTotalAmountCurrency;

    @NonNull
    public final Group previousTotalAmountGroup;

    @NonNull
    public final NestedScrollView scrollableContent;

    @NonNull
    public final TextView travelClass;

    @NonNull
    public final TextView travelDate;

    @NonNull
    public final TextView travelerName;

    @NonNull
    public final TravelerBarCounterView tripBikeCount;

    @NonNull
    public final TravelerBarCounterView tripDogCount;

    @NonNull
    public final LinearLayout waitingForArrivalLocation;

    @NonNull
    public final ErrorView waitingForArrivalLocationError;

    public FragmentDialogJourneyEndBinding(@NonNull FrameLayout rootView, @NonNull TextView checkinStation, @NonNull TextView checkinTime, @NonNull TextView checkoutStation, @NonNull View checkoutStationPearl, @NonNull TextView checkoutTime, @NonNull View departurePearl, @NonNull DividerView divider4, @NonNull ErrorView errorView, @NonNull ImageView journeyInfo, @NonNull TextView journeyInvoicedPrice, @NonNull TextView journeyInvoicedPriceCurrency, @NonNull Group journeyInvoicedPriceGroup, @NonNull TextView journeyInvoicedTotalPrice, @NonNull TextView journeyInvoicedTotalPriceCurrency, @NonNull Group journeyInvoicedTotalPriceGroup, @NonNull Group journeyPriceCalculatingGroup, @NonNull TextView journeyPricePendingInfo, @NonNull TextView previousTotalAmount, @NonNull TextView previousTotalAmountCurrency, @NonNull Group previousTotalAmountGroup, @NonNull NestedScrollView scrollableContent, @NonNull TextView travelClass, @NonNull TextView travelDate, @NonNull TextView travelerName, @NonNull TravelerBarCounterView tripBikeCount, @NonNull TravelerBarCounterView tripDogCount, @NonNull LinearLayout waitingForArrivalLocation, @NonNull ErrorView waitingForArrivalLocationError) {
        this.rootView = rootView;
        this.checkinStation = checkinStation;
        this.checkinTime = checkinTime;
        this.checkoutStation = checkoutStation;
        this.checkoutStationPearl = checkoutStationPearl;
        this.checkoutTime = checkoutTime;
        this.departurePearl = departurePearl;
        this.divider4 = divider4;
        this.errorView = errorView;
        this.journeyInfo = journeyInfo;
        this.journeyInvoicedPrice = journeyInvoicedPrice;
        this.journeyInvoicedPriceCurrency = journeyInvoicedPriceCurrency;
        this.journeyInvoicedPriceGroup = journeyInvoicedPriceGroup;
        this.journeyInvoicedTotalPrice = journeyInvoicedTotalPrice;
        this.journeyInvoicedTotalPriceCurrency = journeyInvoicedTotalPriceCurrency;
        this.journeyInvoicedTotalPriceGroup = journeyInvoicedTotalPriceGroup;
        this.journeyPriceCalculatingGroup = journeyPriceCalculatingGroup;
        this.journeyPricePendingInfo = journeyPricePendingInfo;
        this.previousTotalAmount = previousTotalAmount;
        this.previousTotalAmountCurrency = previousTotalAmountCurrency;
        this.previousTotalAmountGroup = previousTotalAmountGroup;
        this.scrollableContent = scrollableContent;
        this.travelClass = travelClass;
        this.travelDate = travelDate;
        this.travelerName = travelerName;
        this.tripBikeCount = tripBikeCount;
        this.tripDogCount = tripDogCount;
        this.waitingForArrivalLocation = waitingForArrivalLocation;
        this.waitingForArrivalLocationError = waitingForArrivalLocationError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
