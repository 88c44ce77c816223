/*
 * Recycler view holder that keeps a binding whose root is a rounded constraint layout, plus a
 * callback adapter, and gives the image view a foreground drawable; item and title are assigned
 * later.
 */
package com.cyletec;

import android.widget.ImageView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class CardViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BuyButtonViews binding;
    public final MultiRoleAdapter2 callback;
    public ScreenController item;
    public String title;

    public CardViewHolder3(BuyButtonViews bindingModel, MultiRoleAdapter2 callback) {
        super((RoundConstraintLayout) bindingModel.root);
        // Throws NullPointerException for a null callback before any field is assigned.
        callback.getClass();
        this.binding = bindingModel;
        this.callback = callback;
        ((ImageView) bindingModel.image).setForeground(new ForegroundDrawable());
    }
}
