package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding holder of the small three-view layouts, written from its callers
 * (RealtimeMessageView, RefundInfoView, JourneyCompanionHimView, TransportIdentifierView2, the
 * summation summary row). layoutVariant tells which layout the three views come from; each view
 * is also kept under the name its caller reads.
 */
public final class SectionBinding implements ViewBinding {

    public final View root;
    public final int layoutVariant;

    public final View first;
    public final View second;
    public final View third;

    public View topLayer;
    public View chevron;
    public View icon;
    public View summary;
    public View text;
    public View paymentMethodIcon;
    public View paymentMethodText;
    public View title;
    public View innerFrame;
    public View nightModeFrame;
    public View transportIconView;
    public View summaryDiscountContainer;
    public View summaryTotalCurrency;
    public View summaryTotalValue;

    public SectionBinding(View root, View first, View second, View third, int layoutVariant) {
        this.root = root;
        this.layoutVariant = layoutVariant;
        this.first = first;
        this.second = second;
        this.third = third;
        switch (layoutVariant) {
            case 9:
                this.summaryDiscountContainer = first;
                this.summaryTotalCurrency = second;
                this.summaryTotalValue = third;
                break;
            case 19:
                this.innerFrame = first;
                this.nightModeFrame = second;
                this.transportIconView = third;
                break;
            case 20:
                this.chevron = first;
                this.icon = second;
                this.text = third;
                break;
            case 21:
                this.topLayer = root;
                this.chevron = first;
                this.icon = second;
                this.summary = third;
                break;
            case 22:
                this.paymentMethodIcon = first;
                this.paymentMethodText = second;
                this.title = third;
                break;
            default:
                break;
        }
    }

    public View badge;
    public View contentLayout;
    public ViewBinding content;
    public ViewBinding trainFormation;

    /**
     * The connection-detail section row (ConnectionDetailAdapter): the badge root, the content
     * layout, and the bindings of the row content and of the train-formation layer behind it.
     */
    public SectionBinding(View root, View contentLayout, ViewBinding content, ViewBinding trainFormation, int layoutVariant) {
        this(root, contentLayout, (View) null, (View) null, layoutVariant);
        this.badge = root;
        this.contentLayout = contentLayout;
        this.content = content;
        this.trainFormation = trainFormation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
