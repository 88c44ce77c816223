package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding holder of the three-view layouts, written from its callers
 * (TransportIdentifierView, TravelerBarCounterView, SbbPaymentMethodsStackView, ClockView). The
 * views are kept in order under the names each caller reads.
 */
public final class CardViews implements ViewBinding {

    public final View root;
    public final int layoutVariant;

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public final View bottomCard;
    public final View middleCard;
    public final View topCard;

    public final View hourHand;
    public final View minuteHand;
    public final View secondHand;

    /** Variant 2, the international travelcard row (FragmentHolder): divider, id input, radio button. */
    public final View divider;
    public final View idInput;
    public final View radioButton;

    public final ViewBinding connectionRow;
    public final ViewBinding status;
    public final ViewBinding buyButton;
    public final View ticketFrame;

    public CardViews(View root, ViewBinding connectionRow, ViewBinding status, ViewBinding buyButton, View ticketFrame) {
        this(root, null, null, null, 0, connectionRow, status, buyButton, ticketFrame);
    }

    public CardViews(View root, View first, View second, View third, int layoutVariant) {
        this(root, first, second, third, layoutVariant, null, null, null, null);
    }

    private CardViews(View root, View first, View second, View third, int layoutVariant,
                      ViewBinding connectionRow, ViewBinding status, ViewBinding buyButton, View ticketFrame) {
        this.connectionRow = connectionRow;
        this.status = status;
        this.buyButton = buyButton;
        this.ticketFrame = ticketFrame;
        this.root = root;
        this.layoutVariant = layoutVariant;
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.bottomCard = first;
        this.middleCard = second;
        this.topCard = third;
        this.hourHand = first;
        this.minuteHand = second;
        this.secondHand = third;
        this.divider = first;
        this.idInput = second;
        this.radioButton = third;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
