package com.cyletec;

/** ViewHolder for a list item binding. */
public final class ListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ListItemBinding binding;

    public ListViewHolder(ListItemBinding binding) {
        // The binding's root view becomes the item view of this holder.
        super(binding.root);
        this.binding = binding;
    }
}
