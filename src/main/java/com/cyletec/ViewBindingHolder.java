/*
 * Holds a row's BuyButtonViews, using its ConstraintLayout root as the itemView, and hands out a
 * LayoutInflater for that view's context.
 */
package com.cyletec;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBindingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BuyButtonViews binding;

    public ViewBindingHolder(BuyButtonViews buyButtonViews) {
        super((ConstraintLayout) buyButtonViews.root);
        this.binding = buyButtonViews;
        LayoutInflater.from(this.itemView.getContext());
    }

    /**
     * Looks the inflater up from the item view's context on each call; nothing is cached here.
     */
    public LayoutInflater getInflater() {
        return LayoutInflater.from(this.itemView.getContext());
    }
}
