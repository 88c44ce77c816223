package com.cyletec;

import ch.sbb.mobile.android.vnext.R;

/**
 * View resource ids of the main module's list items (the app's R.id id of the same name).
 */
public final class MainId {
    public static final int accommodationArea = R.id.accommodationArea;
    public static final int accommodationBerth = R.id.accommodationBerth;
    public static final int accommodationSeat = R.id.accommodationSeat;
    public static final int accommodations = R.id.accommodations;
    public static final int automaticPlacement = R.id.automaticPlacement;
    public static final int automaticPlacementDivider = R.id.automaticPlacementDivider;
    public static final int automaticPlacementView = R.id.automaticPlacementView;
    public static final int checkbox = R.id.checkbox;
    public static final int checkmarkIcon = R.id.checkmarkIcon;
    public static final int chevron = R.id.chevron;
    public static final int chooseReservation = R.id.chooseReservation;
    public static final int chooseReservationDivider = R.id.chooseReservationDivider;
    public static final int chooseReservationText = R.id.chooseReservationText;
    public static final int close = R.id.close;
    public static final int currency = R.id.currency;
    public static final int customerName = R.id.customerName;
    public static final int description = R.id.description;
    public static final int destination = R.id.destination;
    public static final int diningAtSeat = R.id.diningAtSeat;
    public static final int diningAtSeatChevron = R.id.diningAtSeatChevron;
    public static final int diningAtSeatDivider = R.id.diningAtSeatDivider;
    public static final int editTravelerButton = R.id.editTravelerButton;
    public static final int feedbackBoxText = R.id.feedbackBoxText;
    public static final int feedbackBoxTitle = R.id.feedbackBoxTitle;
    public static final int feedbackButton = R.id.feedbackButton;
    public static final int feedbackCheckmark = R.id.feedbackCheckmark;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int legContent = R.id.legContent;
    public static final int legTitle = R.id.legTitle;
    public static final int normalPrice = R.id.normalPrice;
    public static final int normalPriceLabel = R.id.normalPriceLabel;
    public static final int occupancy = R.id.occupancy;
    public static final int plateDescription = R.id.plateDescription;
    public static final int plateNumber = R.id.plateNumber;
    public static final int price = R.id.price;
    public static final int priceTagFrom = R.id.priceTagFrom;
    public static final int reservationFeeHint = R.id.reservationFeeHint;
    public static final int reservationsContainer = R.id.reservationsContainer;
    public static final int space = R.id.space;
    public static final int subtitle = R.id.subtitle;
    public static final int text = R.id.text;
    public static final int title = R.id.title;
    public static final int unselectedStatusBox = R.id.unselectedStatusBox;
    public static final int validity = R.id.validity;
    public static final int warning = R.id.warning;
}
