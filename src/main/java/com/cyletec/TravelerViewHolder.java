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

    // The (ButtonItemBinding, TravelerSelectionFragment) constructor, the add-co-traveller row of the
    // traveler sheet (TravelerSelectionFragment.2.kt, out), stands in TravelerViewHolderLibrary.

    public TravelerViewHolder(ClickableItemBinding binding, ItemActionListener itemActionListener) {
        super(binding.root);
        this.clickListener = itemActionListener;
        binding.content.setOnClickListener(new ClickDispatcher2(this, 19));
    }

    public TravelerViewHolder(ButtonItemBinding binding, OfferClickListener offerClickListener) {
        super(binding.root);
        this.clickListener = offerClickListener;
        binding.root.setOnClickListener(new OptionViewClickListener(this, 5));
    }
}
