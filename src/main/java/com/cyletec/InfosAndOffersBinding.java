package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;

/**
 * Shared binding holder of several merged layouts, written from its callers (InfosAndOffersView,
 * DepDestView's options row, EasyRideSliderBoxView, InfosAndOffersViewHolder). Each constructor
 * fills the fields its callers read.
 */
public final class InfosAndOffersBinding implements ViewBinding {

    public final View root;

    public View loadingIndicator;
    public TextView privacyButton;
    public SbbSwitch switchView;
    public View marketResearchCheckbox;
    public View personalOffersCheckbox;
    public View sbbNewsletterCheckbox;
    public View timetableNewsCheckbox;

    public View container;
    public TextView dateText;
    public View timeContainer;
    public TextView timeText;
    public View typeLabel;
    public View backButton;
    public View forwardButton;

    public View circleHintStart;
    public View circleHintStop;
    public View circleText;
    public View circleView;
    public View hintsGroup;
    public View otherText;
    public View progressBar;

    private InfosAndOffersBinding(View root) {
        this.root = root;
    }

    /** view_infos_and_offers. */
    public InfosAndOffersBinding(View root, View loadingIndicator, TextView privacyButton, SbbSwitch switchView,
                                 View marketResearchCheckbox, View personalOffersCheckbox, View sbbNewsletterCheckbox,
                                 View timetableNewsCheckbox) {
        this(root);
        this.loadingIndicator = loadingIndicator;
        this.privacyButton = privacyButton;
        this.switchView = switchView;
        this.marketResearchCheckbox = marketResearchCheckbox;
        this.personalOffersCheckbox = personalOffersCheckbox;
        this.sbbNewsletterCheckbox = sbbNewsletterCheckbox;
        this.timetableNewsCheckbox = timetableNewsCheckbox;
    }

    /** The easy ride slider box. */
    public InfosAndOffersBinding(View root, TextView circleHintStart, TextView circleHintStop, View circleText,
                                 FrameLayout circleView, Group hintsGroup, TextView otherText, View progressBar) {
        this(root);
        this.circleHintStart = circleHintStart;
        this.circleHintStop = circleHintStop;
        this.circleText = circleText;
        this.circleView = circleView;
        this.hintsGroup = hintsGroup;
        this.otherText = otherText;
        this.progressBar = progressBar;
    }

    /** The options row of the departure/destination view. */
    public static InfosAndOffersBinding bind(View view) {
        int id = R.id.container;
        View container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText != null) {
                id = R.id.timeContainer;
                View timeContainer = ViewBindings.findChildViewById(view, id);
                if (timeContainer != null) {
                    id = R.id.timeText;
                    TextView timeText = ViewBindings.findChildViewById(view, id);
                    if (timeText != null) {
                        id = R.id.typeLabel;
                        View typeLabel = ViewBindings.findChildViewById(view, id);
                        if (typeLabel != null) {
                            id = R.id.backButton;
                            View backButton = ViewBindings.findChildViewById(view, id);
                            id = R.id.forwardButton;
                            View forwardButton = ViewBindings.findChildViewById(view, id);
                            if (backButton == null || forwardButton == null) {
                                id = backButton == null ? R.id.backButton : R.id.forwardButton;
                                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                            }
                            InfosAndOffersBinding binding = new InfosAndOffersBinding(view);
                            binding.backButton = backButton;
                            binding.forwardButton = forwardButton;
                            binding.container = container;
                            binding.dateText = dateText;
                            binding.timeContainer = timeContainer;
                            binding.timeText = timeText;
                            binding.typeLabel = typeLabel;
                            return binding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
