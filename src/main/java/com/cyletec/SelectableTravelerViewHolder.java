/*
 * Binds one selectable traveler row: the constructor wires the checkbox, the secondary image
 * button and the whole row to listeners, and updateAccessibilityLabel rebuilds the row's spoken
 * description from the checkbox state and texts. The binding's root becomes the holder's itemView,
 * so the row click and the content description land on the same view.
 */
package com.cyletec;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SelectableTravelerListItem;

public final class SelectableTravelerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SelectableTravelerListItem item;
    public final ItemViewBinding binding;
    public final TravelerSelectionHost listener;

    public SelectableTravelerViewHolder(ItemViewBinding itemViewBinding, TravelerSelectionHost travelerSelectionHandler) {
        super((ConstraintLayout) itemViewBinding.rootView);
        this.binding = itemViewBinding;
        this.listener = travelerSelectionHandler;
        ((SbbCheckbox) itemViewBinding.extraView).getListeners().add(new SelectionChangeListener(this, 7));
        ((ImageButton) itemViewBinding.secondaryView).setOnClickListener(new OptionViewClickListener(this, 3));
        // Unlike the two listeners above, this one receives the binding rather than the holder.
        itemView.setOnClickListener(new OptionViewClickListener(itemViewBinding, 4));
    }

    public final void updateAccessibilityLabel() {
        SbbCheckbox checkbox = (SbbCheckbox) this.binding.extraView;
        ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.rootView;
        // The label follows isChecked at call time only, so the description stays as set until
        // this runs again after the checkbox changes.
        String string = constraintLayout.getContext().getString(checkbox.isChecked() ? ch.sbb.mobile.android.vnext.R.string.accessibility_label_selected_yes : ch.sbb.mobile.android.vnext.R.string.accessibility_label_selected_no);
        // E.g. checked, text A and description B give "<selected-yes label> A B"; unchecked swaps
        // in the no label.
        StringBuilder sb = new StringBuilder();
        // (The checkbox's text and description are its two text views.)
        constraintLayout.setContentDescription(sb.append(string).append(" ").append(checkbox.getText().getText()).append(" ")
                .append(checkbox.getDescription().getText()).toString());
    }
}
