package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class AddTravelerViewHolder extends RecyclerView.ViewHolder {
    public final AddButtonBinding binding;
    public final TravelerSelectionHost listener;

    public AddTravelerViewHolder(AddButtonBinding binding, TravelerSelectionHost listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // The traveler sheet's add-co-traveller row, as TravelerViewHolderLibrary's constructor for
        // that row (another version's binding) sets it up: the text is set in code because the
        // button's layout is shared with other add rows, which keep their own text.
        MaterialButton root = binding.firstView;
        root.setId(ch.sbb.mobile.android.vnext.R.id.addTravelerButton);
        root.setText(this.itemView.getContext().getString(ch.sbb.mobile.android.vnext.R.string.profile_traveler_add_cotraveller));
        root.setOnClickListener(new ClickListenerFactory(this, 2));
    }
}
