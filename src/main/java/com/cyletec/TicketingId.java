package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * View resource ids of the ticketing screens (the app's R.id id of the same name).
 */
public final class TicketingId {
    public static final int addInternationalTravelcardButton = R.id.addInternationalTravelcardButton;
    public static final int addTravelCardButton = R.id.addTravelCardButton;
    public static final int animationContainer = R.id.animationContainer;
    public static final int bikeIcon = R.id.bikeIcon;
    public static final int chevron = R.id.chevron;
    public static final int chooseOffers = R.id.chooseOffers;
    public static final int coupons = R.id.coupons;
    public static final int currency = R.id.currency;
    public static final int description = R.id.description;
    public static final int easyRideIcon = R.id.easyRideIcon;
    public static final int editButton = R.id.editButton;
    public static final int editIcon = R.id.editIcon;
    public static final int emptyView = R.id.emptyView;
    public static final int errorRetry = R.id.errorRetry;
    public static final int errorText = R.id.errorText;
    public static final int from = R.id.from;
    public static final int groupContent = R.id.groupContent;
    public static final int icon = R.id.icon;
    public static final int imageView = R.id.imageView;
    public static final int lazyLoadingBar = R.id.lazyLoadingBar;
    public static final int loadingView = R.id.loadingView;
    public static final int mainline = R.id.mainline;
    public static final int manageFareNetworks = R.id.manageFareNetworks;
    public static final int manually_type = R.id.manually_type;
    public static final int message = R.id.message;
    public static final int offersDivider = R.id.offersDivider;
    public static final int optionDivider = R.id.optionDivider;
    public static final int optionsContainer = R.id.optionsContainer;
    public static final int price = R.id.price;
    public static final int priceReductionIndicator = R.id.priceReductionIndicator;
    public static final int qrCode = R.id.qrCode;
    public static final int refundState = R.id.refundState;
    public static final int reservationContainerWrapper = R.id.reservationContainerWrapper;
    public static final int reservationGroup = R.id.reservationGroup;
    public static final int reservationTitle = R.id.reservationTitle;
    public static final int reservationsDivider = R.id.reservationsDivider;
    public static final int seatIcon = R.id.seatIcon;
    public static final int space2 = R.id.space2;
    public static final int statusBox = R.id.statusBox;
    public static final int subTitle = R.id.subTitle;
    public static final int summaryGroup = R.id.summaryGroup;
    public static final int swisspass_type = R.id.swisspass_type;
    public static final int ticketOfferSummaryContainer = R.id.ticketOfferSummaryContainer;
    public static final int ticketOfferSummaryContainerWrapper = R.id.ticketOfferSummaryContainerWrapper;
    public static final int ticketOfferSummaryWarningsContainer = R.id.ticketOfferSummaryWarningsContainer;
    public static final int ticketOfferSummaryWarningsContainerWrapper = R.id.ticketOfferSummaryWarningsContainerWrapper;
    public static final int ticketType = R.id.ticketType;
    public static final int ticket_type = R.id.ticket_type;
    public static final int title = R.id.title;
    public static final int titleBarrier = R.id.titleBarrier;
    public static final int titleRadioButton = R.id.titleRadioButton;
    public static final int touristIcon = R.id.touristIcon;
    public static final int travelClassTabLayout = R.id.travelClassTabLayout;
    public static final int travelModeTabLayout = R.id.travelModeTabLayout;
    public static final int upsellHintLayout = R.id.upsellHintLayout;
    public static final int upsellHintView = R.id.upsellHintView;

    private TicketingId() {
    }
}
