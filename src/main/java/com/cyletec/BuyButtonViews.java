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

    @Override
    public View getRoot() {
        return root;
    }
}
