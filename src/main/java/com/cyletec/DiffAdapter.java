/*
 * A RecyclerView view holder wrapping a binding, whose root view becomes the item view.
 */
package com.cyletec;

public final class DiffAdapter extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemViewHolder6 binding;

    public DiffAdapter(ItemViewHolder6 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
