/*
 * Wraps a StatusBoxViewHolder binding as a RecyclerView ViewHolder whose item view is its
 * statusBox.
 */
package com.cyletec;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StatusBoxViewHolder binding;

    public BindingViewHolder(StatusBoxViewHolder binding) {
        super(binding.statusBox);
        this.binding = binding;
    }
}
