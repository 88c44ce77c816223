/*
 * Holds one list row's binding, the dialog that handles its actions, and the item currently shown.
 * The row's root view gets its click listener at construction.
 */
package com.cyletec;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final IconLabelsBinding binding;
    public final PlateSelectionDialog actions;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public PlateItem item;

    public ItemViewHolder3(IconLabelsBinding binding, PlateSelectionDialog actions) {
        super(binding.getRoot());
        this.binding = binding;
        this.actions = actions;

        binding.getRoot().setOnClickListener(new ClickDispatcher2(this, 28));
    }
}
