/*
 * View binding for list rows that can come from two different layouts sharing one set of fields.
 * One constructor maps an accessibility overlay, a divider container and a Group and sets variant
 * 1. The other maps a checkbox, a track number and a line view into the same slots and sets
 * variant 0. Both return the same rounded root, so callers must know the variant to read fields
 * such as overlay, divider and group correctly.
 */
package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ch.sbb.mobile.android.vnext.common.views.AccessibilityOverlay;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder6 implements ViewBinding {
    /**
     * 0 for the checkbox layout and 1 for the overlay layout. Only getRoot branches on it, and it
     * returns root in every case.
     */
    public final int variant;

    public final TextView detail;

    public final TextView statusText;

    /**
     * Holds a LinearLayout in variant 1 and the track-number TextView in variant 0.
     */
    public final View divider;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    public final RoundConstraintLayout root;

    public final TransportIdentifierView transportIdentifier;

    public final TextView caption;

    public final ImageView arrowIcon;

    public final TextView label;

    /**
     * Typed as View because it holds an AccessibilityOverlay in variant 1 and an SbbCheckbox in
     * variant 0.
     */
    public final View overlay;

    public final PearlCordView pearlCord;

    /**
     * Holds a constraint Group in variant 1 and the line TextView in variant 0.
     */
    public final View group;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    public ItemViewHolder6(RoundConstraintLayout root, AccessibilityOverlay overlay, TextView title, TextView subtitle, TextView detail, ImageView icon, TextView statusText, ImageView arrowIcon, LinearLayout divider, TextView label, TextView caption, Group group, PearlCordView pearlCord, TransportIdentifierView transportIdentifier) {
        this.variant = 1;
        this.root = root;
        this.overlay = (View) overlay;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.icon = icon;
        this.statusText = statusText;
        this.arrowIcon = arrowIcon;
        this.divider = (View) divider;
        this.label = label;
        this.caption = caption;
        this.group = (View) group;
        this.pearlCord = pearlCord;
        this.transportIdentifier = transportIdentifier;
    }

    public ItemViewHolder6(RoundConstraintLayout root, SbbCheckbox indexCheckbox, TextView title, TextView subtitle, TextView detail, TextView statusText, TextView typeView, ImageView classIcon, TextView classView, ImageView pictogram, TextView trackNumber, TextView line, PearlCordView pearlCord, TransportIdentifierView transportIdentifier) {
        this.variant = 0;
        this.root = root;
        this.overlay = (View) indexCheckbox;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.statusText = statusText;
        // typeView, classIcon, classView and pictogram go into label, icon, caption and arrowIcon,
        // slots whose names follow the other layout.
        this.label = typeView;
        this.icon = classIcon;
        this.caption = classView;
        this.arrowIcon = pictogram;
        this.divider = (View) trackNumber;
        this.group = (View) line;
        this.pearlCord = pearlCord;
        this.transportIdentifier = transportIdentifier;
    }
}
