/*
 * Adapts a StatusBoxViewHolder binding for RecyclerView, using its statusBox view as the item
 * view.
 */
package com.cyletec;

public final class BindingViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StatusBoxViewHolder binding;

    public BindingViewHolder4(StatusBoxViewHolder statusBoxViewHolder) {
        super(statusBoxViewHolder.statusBox);
        this.binding = statusBoxViewHolder;
    }
}
