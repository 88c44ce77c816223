package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder of TicketingListAdapter for the tickets list's button rows (add abo, EasyRide history,
 * add international travel card); written from that caller, which creates it in
 * onCreateViewHolder and binds nothing afterwards. The rows reach the list callbacks from here:
 * the two-argument form over an add-abo button row or the EasyRide history row, the form with the
 * flag over the international one.
 */
public final class TicketsButtonViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final TicketsListener callbacks;

    public TicketsButtonViewHolder(ViewBinding binding, TicketsListener callbacks) {
        super(binding.getRoot());
        this.binding = binding;
        this.callbacks = callbacks;
        if (binding instanceof ButtonContainerBinding) {
            ((ButtonContainerBinding) binding).button.setOnClickListener(view -> callbacks.onAddFareNetworkAbo());
        } else if (binding instanceof TravelerBindingAccessor) {
            binding.getRoot().setOnClickListener(view -> callbacks.onEasyRideHistoryClicked());
        }
    }

    public TicketsButtonViewHolder(ButtonContainerBinding binding, TicketsListener callbacks, boolean fareNetwork) {
        super(binding.getRoot());
        this.binding = binding;
        this.callbacks = callbacks;
        binding.button.setOnClickListener(view -> {
            if (fareNetwork) {
                callbacks.onAddFareNetworkAbo();
            } else {
                callbacks.onAddInternationalAbo();
            }
        });
    }
}
