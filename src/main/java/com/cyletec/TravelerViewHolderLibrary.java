package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * The TravelerViewHolder constructor that no file of the build or the set builds, moved
 * here as it stood: the add-co-traveller row of the traveler sheet (TravelerSelectionFragment in
 * TravelerSelectionFragment.2.kt, out), whose click is ClickListenerFactory kind 2. It goes back
 * into TravelerViewHolder when the sheet joins.
 */
public final class TravelerViewHolderLibrary extends RecyclerView.ViewHolder
{
    public final Object clickListener;

    public TravelerViewHolderLibrary(ButtonItemBinding binding, TravelerSelectionFragment travelerSelectionFragment) {
        super(binding.root);
        MaterialButton root = binding.root;
        this.clickListener = travelerSelectionFragment;
        root.setId(R.id.addTravelerButton);
        // The text is set in code because ButtonItemBinding is shared with the offer row, which
        // keeps its own text.
        root.setText(this.itemView.getContext().getString(R.string.profile_traveler_add_cotraveller));
        root.setOnClickListener(new ClickListenerFactory(this, 2));
    }

    // The two other constructors no file builds, moved as they stood (the binding
    // field they cleared stays in TravelerViewHolder).
    public TravelerViewHolderLibrary(ClickableItemBinding binding, ItemActionListener itemActionListener) {
        super(binding.root);
        this.clickListener = itemActionListener;
        binding.content.setOnClickListener(new ClickDispatcher2(this, 19));
    }

    public TravelerViewHolderLibrary(ButtonItemBinding binding, OfferClickListener offerClickListener) {
        super(binding.root);
        this.clickListener = offerClickListener;
        binding.root.setOnClickListener(new OptionViewClickListener(this, 5));
    }
}
