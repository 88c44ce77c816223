package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * One holder class serves three row layouts. clickListener is typed Object because each
 * constructor stores a different listener type.
 */
public final class TravelerViewHolder extends RecyclerView.ViewHolder
{
    public final Object clickListener;
    // The traveler list row's binding (item_traveler: card, row, swipe background); null for the other rows.
    public final ItemViewBinding binding;

    // The (ButtonItemBinding, TravelerSelectionFragment) constructor, the add-co-traveller row of the
    // traveler sheet (TravelerSelectionFragment.2.kt, out), stands in TravelerViewHolderLibrary.

    public TravelerViewHolder(ClickableItemBinding binding, ItemActionListener itemActionListener) {
        super(binding.root);
        this.clickListener = itemActionListener;
        this.binding = null;
        binding.content.setOnClickListener(new ClickDispatcher2(this, 19));
    }

    public TravelerViewHolder(ButtonItemBinding binding, OfferClickListener offerClickListener) {
        super(binding.root);
        this.clickListener = offerClickListener;
        this.binding = null;
        binding.root.setOnClickListener(new OptionViewClickListener(this, 5));
    }

    // The traveler list row (MultiTypeAdapter kind 16): its bind reads the binding and sets the row click.
    public TravelerViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.clickListener = null;
        this.binding = binding;
    }
}
