package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: one view holder shared by several small layouts, a root and
 * four child views in the order of their ids; kind tells which layout it holds. Each field name
 * below is the name one of the callers reads for that position:
 * activity_commute_configuration (kind 0: commutingRoutesList/recyclerView, emptyView, errorView,
 * loadingView), view_onboarding_action (kind 11: button, granted, subtitle, title), the
 * ticket summation row (kind 5: licensePlate, ticketCurrency, ticketPrice, ticketType) and the
 * wallet payment type tile (contentLayout, counterView, itemsLayout, titleView).
 */
public final class TileBinding implements ViewBinding {
    public final View rootView;
    public final View rootLayout;
    public final View recyclerView;
    public final View commutingRoutesList;
    public final View button;
    public final View licensePlate;
    public final View contentLayout;
    public final View emptyView;
    public final View granted;
    public final View ticketCurrency;
    public final View counterView;
    public final View errorView;
    public final View subtitle;
    public final View ticketPrice;
    public final View itemsLayout;
    public final View loadingView;
    public final View title;
    public final View ticketType;
    public final View titleView;
    public final int kind;

    public TileBinding(View rootView, View first, View second, View third, View fourth, int kind) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.recyclerView = first;
        this.commutingRoutesList = first;
        this.button = first;
        this.licensePlate = first;
        this.contentLayout = first;
        this.emptyView = second;
        this.granted = second;
        this.ticketCurrency = second;
        this.counterView = second;
        this.errorView = third;
        this.subtitle = third;
        this.ticketPrice = third;
        this.itemsLayout = third;
        this.loadingView = fourth;
        this.title = fourth;
        this.ticketType = fourth;
        this.titleView = fourth;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
