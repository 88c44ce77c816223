package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.R;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: one view binding shared by several small list rows, four
 * views in constructor order and the kind of row. Java callers read the views as
 * firstView..fourthView, Kotlin callers as first..fourth. Rows built here: the quick access day
 * passes (kind 6: root, counter, products list, loading view) and close-by error (kind 5: root,
 * error container, error view, status box), the travel date (kind 7), ticket selection (kind 8)
 * and EasyRide ticket (kind 10) rows.
 */
public final class QuadViewBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;
    /** The row itself, where it is none of the four views (the international travel card row). */
    private View root;

    public QuadViewBinding(View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    public View getFirst() {
        return firstView;
    }

    public View getSecond() {
        return secondView;
    }

    public View getThird() {
        return thirdView;
    }

    public View getFourth() {
        return fourthView;
    }

    /**
     * The international travel card row of the traveler detail (MultiTypeAdapter kind 8): the
     * edit icon, the text column, the details line and the card's name.
     */
    public static QuadViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tickets_international_travelcard, parent, false);
        QuadViewBinding binding = new QuadViewBinding(view.findViewById(R.id.editIcon), view.findViewById(R.id.content),
                view.findViewById(R.id.subtitle), view.findViewById(R.id.title), 8);
        binding.root = view;
        return binding;
    }

    @Override
    public View getRoot() {
        return root != null ? root : firstView;
    }
}
