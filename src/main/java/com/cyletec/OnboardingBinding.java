package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Shared binding holder of several small merged layouts, written from its callers (SbbSwitch,
 * ExternalLinkView, CockpitHeaderView, CoachMarksView, NativeTicketHeaderView,
 * InflatingViewHolder). Each constructor fills the fields its callers read.
 */
public final class OnboardingBinding implements ViewBinding {

    public final View root;
    public int layoutVariant;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;

    public View switchView;
    public View titleView;
    public View subtitleView;

    public View icon;
    public View linkButton;
    public View loadingIndicator;
    public View subtitle;
    public View title;

    /** The switch view's widget and its retry button (InfosAndOffersView's error state), set by bind. */
    public View switchMaterial;
    public View button;

    public TextView topLeftText;
    public TextView bottomLeftText;
    public TextView currency;
    public TextView price;
    public TextView bottomRightText;

    /** The root as the traveler row (layoutVariant 10) names it. */
    public View container;
    /** The places row (layoutVariant 6, item_places_place) under the names its view holder reads. */
    public View labelView;
    public View favoriteIcon;
    public View contentLayout;
    public View placeIcon;
    public View locationTitle;

    private OnboardingBinding(View root) {
        this.root = root;
        this.container = root;
    }

    /** view_sbb_switch and view_sbb_switch_left_aligned. */
    public static OnboardingBinding bind(View view) {
        int id = R.id.switchWidget;
        View switchView = ViewBindings.findChildViewById(view, id);
        if (switchView != null) {
            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.subtitle;
                View subtitleView = ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    OnboardingBinding binding = new OnboardingBinding(view);
                    binding.switchView = switchView;
                    binding.titleView = titleView;
                    binding.subtitleView = subtitleView;
                    binding.switchMaterial = switchView;
                    binding.title = titleView;
                    binding.subtitle = subtitleView;
                    binding.button = ViewBindings.findChildViewById(view, R.id.button);
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * item_ticket_summation_summary_discount, inflated into and added to parent: first is the price,
     * second the title, third the subtitle, fourth the savings label and fifth the formatted price.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ticket_summation_summary_discount, parent, false);
        parent.addView(view);
        int id = R.id.price;
        TextView price = ViewBindings.findChildViewById(view, id);
        if (price != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.summaryDiscountLabel;
                    TextView savingsLabel = ViewBindings.findChildViewById(view, id);
                    if (savingsLabel != null) {
                        id = R.id.summaryDiscountValue;
                        TextView formattedPrice = ViewBindings.findChildViewById(view, id);
                        if (formattedPrice != null) {
                            OnboardingBinding binding = new OnboardingBinding(view);
                            binding.first = price;
                            binding.second = title;
                            binding.third = subtitle;
                            binding.fourth = savingsLabel;
                            binding.fifth = formattedPrice;
                            return binding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** view_external_link. */
    public OnboardingBinding(View root, View icon, View linkButton, View loadingIndicator, View subtitle, View title,
                             int layoutVariant) {
        this(root);
        this.icon = icon;
        this.linkButton = linkButton;
        this.loadingIndicator = loadingIndicator;
        this.subtitle = subtitle;
        this.title = title;
        this.layoutVariant = layoutVariant;
        if (layoutVariant == 6) {
            // The places row: background label, favorite icon, foreground, item icon, location text.
            this.labelView = icon;
            this.favoriteIcon = linkButton;
            this.contentLayout = loadingIndicator;
            this.placeIcon = subtitle;
            this.locationTitle = title;
        }
        if (layoutVariant == 10) {
            // The traveler row: cards text, info button, name, ticket container, warnings container.
            this.first = icon;
            this.second = linkButton;
            this.third = loadingIndicator;
            this.fourth = subtitle;
            this.fifth = title;
        }
    }

    /** view_cockpit_header. */
    public OnboardingBinding(View root, View clock, Object liveBadge, View metadata, View title, View direction,
                             View identifier) {
        this(root);
        this.fourth = clock;
        this.third = liveBadge;
        this.second = metadata;
        this.fifth = title;
        this.sixth = direction;
        this.seventh = identifier;
    }

    /** view_coach_marks. */
    public OnboardingBinding(View root, View arrow, View background, View button, View text, View title) {
        this(root);
        this.fifth = arrow;
        this.sixth = background;
        this.fourth = button;
        this.second = text;
        this.seventh = title;
    }

    /** The native ticket header. */
    public OnboardingBinding(View root, TextView bottomLeftText, TextView bottomRightText, TextView currency,
                             TextView price, TextView topLeftText) {
        this(root);
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
        this.currency = currency;
        this.price = price;
        this.topLeftText = topLeftText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** tf2_fragment_onboarding (layoutVariant 14): the OK button, in the view_external_link form's icon slot. */
    public View getOnboardingButtonOk() {
        return icon;
    }

    public View getOnboardingStep1() {
        return linkButton;
    }

    public View getOnboardingStep1Shadow() {
        return loadingIndicator;
    }

    public View getOnboardingStep2() {
        return subtitle;
    }

    public View getSwipeDemo() {
        return title;
    }
}
