package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The traveler list row's holder. clickListener is typed Object because the other versions'
 * constructors (in TravelerViewHolderLibrary) stored different listener types.
 */
public final class TravelerViewHolder extends RecyclerView.ViewHolder
{
    public final Object clickListener;
    // The traveler list row's binding (item_traveler: card, row, swipe background); null for the other rows.
    public final ItemViewBinding binding;

    // The (ButtonItemBinding, TravelerSelectionFragment) constructor, the add-co-traveller row of the
    // traveler sheet (TravelerSelectionFragment.2.kt, out), stands in TravelerViewHolderLibrary, and so
    // do the (ClickableItemBinding, ItemActionListener) and (ButtonItemBinding, OfferClickListener)
    // constructors of other versions' rows, which no file builds.

    // The traveler list row (MultiTypeAdapter kind 16): its bind reads the binding and sets the row click.
    public TravelerViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.clickListener = null;
        this.binding = binding;
    }
}
