/*
 * Holds a row's binding and ReservationListener, with binding.statusBox as the item view; getClass
 * makes a null listener throw NullPointerException.
 */
package com.cyletec;

public final class TicketRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StatusBoxViewHolder binding;
    public final ReservationListener listener;

    public TicketRowHolder(StatusBoxViewHolder binding, ReservationListener listener) {
        super(binding.statusBox);
        listener.getClass();
        this.binding = binding;
        this.listener = listener;
    }

}
