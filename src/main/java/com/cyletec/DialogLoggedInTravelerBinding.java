package com.cyletec;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the dialog_logged_in_traveler layout, written from its constructor call in LoggedInTravelerDialog.
 */
public final class DialogLoggedInTravelerBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView abosRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView travelerNameAndBirthdate;

    public DialogLoggedInTravelerBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView abosRecyclerView, @NonNull NestedScrollView scrollView, @NonNull TextView travelerNameAndBirthdate) {
        this.rootView = rootView;
        this.abosRecyclerView = abosRecyclerView;
        this.scrollView = scrollView;
        this.travelerNameAndBirthdate = travelerNameAndBirthdate;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
