/*
 * Holds the views of one card layout, a rounded root with a primary and a secondary text view,
 * plus an int id, and hands the root to ViewBinding callers through getRoot.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class CardViewHolder implements ViewBinding {
    public final int id;
    public final RoundConstraintLayout root;
    public final TextView primaryText;
    public final TextView secondaryText;

    public CardViewHolder(RoundConstraintLayout root, TextView primaryText, TextView secondaryText, int id) {
        this.id = id;
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
