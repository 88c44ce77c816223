/*
 * Reacts to a compound button for one ticket option. When the button becomes checked, it builds a
 * TicketSelection from the owner's group id and the option's id and variant, then hands it to the
 * owner's callbacks. Those callbacks must be TicketSelectionCallbacks, or the cast fails.
 * Unchecking does nothing.
 */
package com.cyletec;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

public final class TicketSelectionListener2 implements CompoundButton.OnCheckedChangeListener {

    public final TicketOptionGroupViewHolder owner;

    public final TicketOption ticketItem;

    public TicketSelectionListener2(final TicketOptionGroupViewHolder owner, final TicketOption ticketItem) {
        this.owner = owner;
        this.ticketItem = ticketItem;
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((TicketSelectionCallbacks) this.owner.callbacks).applySelection(new TicketSelection(
                    this.owner.group.groupId,
                    this.ticketItem.optionId,
                    this.ticketItem.variantId
            ));
        }
    }
}
