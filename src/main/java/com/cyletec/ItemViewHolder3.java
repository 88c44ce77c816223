package com.cyletec;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemBinding binding;
    public final PlateSelectionDialog actions;
    public PlateItem item;

    public ItemViewHolder3(ItemBinding binding, PlateSelectionDialog actions) {
        super(binding.root);
        this.binding = binding;
        this.actions = actions;

        binding.root.setOnClickListener(new ClickDispatcher2(this, 28));
    }
}
