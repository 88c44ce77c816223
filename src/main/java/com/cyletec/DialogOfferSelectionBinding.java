package com.cyletec;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the dialog_offer_selection layout, written from the fragment that builds it. */
public final class DialogOfferSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView description;
    public final RecyclerView optionsList;
    public final TextView title;

    public DialogOfferSelectionBinding(ConstraintLayout rootView, TextView description, RecyclerView optionsList, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.optionsList = optionsList;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
