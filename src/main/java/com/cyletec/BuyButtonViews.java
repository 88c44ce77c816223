package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding holder of several small merged layouts, written from its callers (TravelerBar,
 * OccupancyView, SbbTimeRangePicker, BadgeView, SwissPassMobileView). Each constructor fills the
 * fields its callers read; layoutVariant tells the two five-view layouts apart.
 */
public final class BuyButtonViews implements ViewBinding {

    public final View root;
    public int layoutVariant;

    /** The four views of the six-argument form, in construction order (the park and rail row, variant 5, reads them so). */
    public View first;
    public View second;
    public View third;
    public View fourth;

    public View editButton;
    public View bikes;
    public View dogs;
    public View humans;
    public View title;

    public View firstClassIcon;
    public View firstClassLabel;
    public View secondClassIcon;
    public View secondClassLabel;

    public View durationPicker;
    public View separator;
    public View startHourPicker;
    public View startMinutePicker;

    public View contentContainer;
    public View badgeText;
    public View innerBadge;
    public View outerBadge;

    public View back;
    public View front;
    public View swissPassBackground;
    public View llDots;
    public View swisspassTitle;
    public View swisspassSubTitle;
    public View viewPager;

    public View purchaseButton;
    public View unavailableButton;
    public View loadingView;
    public View label;

    private BuyButtonViews(View root) {
        this.root = root;
    }

    /** The traveler bar. */
    public BuyButtonViews(View root, View editButton, View bikes, View dogs, View humans, View title) {
        this(root);
        this.editButton = editButton;
        this.bikes = bikes;
        this.dogs = dogs;
        this.humans = humans;
        this.title = title;
    }

    /** Variant 10: the occupancy view; variant 13: the time range picker. */
    public BuyButtonViews(View root, View view1, View view2, View view3, View view4, int layoutVariant) {
        this(root);
        this.layoutVariant = layoutVariant;
        this.first = view1;
        this.second = view2;
        this.third = view3;
        this.fourth = view4;
        if (layoutVariant == 13) {
            this.durationPicker = view1;
            this.separator = view2;
            this.startHourPicker = view3;
            this.startMinutePicker = view4;
        } else {
            this.firstClassIcon = view1;
            this.firstClassLabel = view2;
            this.secondClassIcon = view3;
            this.secondClassLabel = view4;
        }
    }

    /** The search-on-trip badge. */
    public BuyButtonViews(View root, View contentContainer, View badgeText, View innerBadge, View outerBadge) {
        this(root);
        this.contentContainer = contentContainer;
        this.badgeText = badgeText;
        this.innerBadge = innerBadge;
        this.outerBadge = outerBadge;
    }

    /** The SwissPass mobile card. */
    public BuyButtonViews(View root, View back, View front, View swissPassBackground, View llDots, View swisspassTitle,
                          View swisspassSubTitle, View viewPager) {
        this(root);
        this.back = back;
        this.front = front;
        this.swissPassBackground = swissPassBackground;
        this.llDots = llDots;
        this.swisspassTitle = swisspassTitle;
        this.swisspassSubTitle = swisspassSubTitle;
        this.viewPager = viewPager;
    }

    /** The connection card's buy button: purchase and unavailable frames, spinner and label. */
    public BuyButtonViews(android.widget.FrameLayout root, android.widget.FrameLayout purchaseButton,
                          android.widget.FrameLayout unavailableButton, View loadingView, android.widget.TextView label) {
        this(root);
        this.purchaseButton = purchaseButton;
        this.unavailableButton = unavailableButton;
        this.loadingView = loadingView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
