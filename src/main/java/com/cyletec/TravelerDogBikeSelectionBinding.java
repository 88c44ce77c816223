package com.cyletec;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.UpDownCounterView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the traveler selection with dog and bike counters.
 */
public final class TravelerDogBikeSelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton applyBtn;
    public final UpDownCounterView bikeCounter;
    public final UpDownCounterView dogCounter;
    public final RecyclerView recycler;
    /** The apply button and the list under their layout ids, the names the fragment reads. */
    public final MaterialButton applyButton;
    public final RecyclerView travelersRecyclerView;

    public TravelerDogBikeSelectionBinding(LinearLayout root,
            MaterialButton applyBtn,
            UpDownCounterView bikeCounter,
            UpDownCounterView dogCounter,
            RecyclerView recycler) {
        this.root = root;
        this.applyBtn = applyBtn;
        this.bikeCounter = bikeCounter;
        this.dogCounter = dogCounter;
        this.recycler = recycler;
        this.applyButton = applyBtn;
        this.travelersRecyclerView = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

