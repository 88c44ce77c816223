/*
 * View holder over a payment-method binding's ConstraintLayout root that resolves two theme
 * colours once, at construction.
 */
package com.cyletec;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThemedItemViewHolder extends SpacerViewHolder {
    public final PaymentMethodViewHolder binding;
    public final int blackOrWhiteColor;
    public final int graniteOrGraphiteColor;

    public ThemedItemViewHolder(SpacerSizes sizes, PaymentMethodViewHolder binding) {
        View root = (ConstraintLayout) binding.root;
        root.getClass();
        super(sizes, root);
        this.binding = binding;
        // Colours are read from the root's context at creation, so they reflect the theme active
        // at that time.
        this.blackOrWhiteColor = root.getContext().getColor(ColorResources.black_or_white);
        this.graniteOrGraphiteColor = root.getContext().getColor(ColorResources.granite_or_graphite);
    }


}
