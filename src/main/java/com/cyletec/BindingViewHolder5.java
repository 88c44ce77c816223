/*
 * RecyclerView view holder that keeps the item binding and uses the binding's root view as its
 * item view.
 */
package com.cyletec;

public final class BindingViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder5(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
