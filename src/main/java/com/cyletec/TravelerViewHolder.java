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

    public TravelerViewHolder(ButtonItemBinding binding, TravelerSelectionFragment travelerSelectionFragment) {
        super(binding.root);
        MaterialButton root = binding.root;
        this.clickListener = travelerSelectionFragment;
        root.setId(R.id.addTravelerButton);
        // The text is set in code because ButtonItemBinding is shared with the offer row, which
        // keeps its own text.
        root.setText(this.itemView.getContext().getString(R.string.profile_traveler_add_cotraveller));
        root.setOnClickListener(new ClickListenerFactory(this, 2));
    }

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
