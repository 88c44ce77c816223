package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * View resource ids of the EasyRide screens (the app's R.id id of the same name).
 */
public final class EasyRideId {
    public static final int alertIcon = R.id.alertIcon;
    public static final int currency = R.id.currency;
    public static final int dayTitle = R.id.dayTitle;
    public static final int errorAction = R.id.errorAction;
    public static final int errorCreditCardStack = R.id.errorCreditCardStack;
    public static final int errorMessage = R.id.errorMessage;
    public static final int errorTitle = R.id.errorTitle;
    public static final int headerText = R.id.headerText;
    public static final int itemConnectionOverviewErrorCode = R.id.itemConnectionOverviewErrorCode;
    public static final int itemConnectionOverviewErrorText = R.id.itemConnectionOverviewErrorText;
    public static final int itemConnectionOverviewErrorTitle = R.id.itemConnectionOverviewErrorTitle;
    public static final int loadingAccessibilityLoadMore = R.id.loadingAccessibilityLoadMore;
    public static final int loadingProgressBar = R.id.loadingProgressBar;
    public static final int price = R.id.price;
    public static final int priceTitle = R.id.priceTitle;

    private EasyRideId() {
    }
}
