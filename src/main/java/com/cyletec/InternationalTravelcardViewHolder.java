package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in written from its callers (MultiTypeAdapter's international travelcard rows,
 * ClickListener2's row click): the row holder with its four-view binding and the click callback,
 * which gets the row's InternationalTravelcardModel.
 */
public final class InternationalTravelcardViewHolder extends RecyclerView.ViewHolder {
    public final QuadViewBinding binding;
    public final Function1 onTravelcardClicked;

    public InternationalTravelcardViewHolder(QuadViewBinding binding, Function1 onTravelcardClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onTravelcardClicked = onTravelcardClicked;
    }
}
