/*
 * Holds an ItemBinding's root view as a list item and routes its clicks to a ClickListener2
 * carrying the view model holder and this holder.
 */
package com.cyletec;

public final class ItemViewHolder7 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder7(ItemBinding binding, ViewModelHolder2 viewModelHolder2) {
        super(binding.root);
        // Fails fast with NullPointerException if the holder is null.
        viewModelHolder2.getClass();
        this.binding = binding;
        binding.root.setOnClickListener(new ClickListener2(20, viewModelHolder2, this));
    }
}
