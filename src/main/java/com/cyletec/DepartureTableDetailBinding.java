package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.TransportTypeFilterGroup;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the widget layout, written from its constructor call in DepartureTableDetailFragment.
 */
public final class DepartureTableDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final MaterialButton deleteDepartureTable;

    @NonNull
    public final SbbTextInputLayout direction;

    @NonNull
    public final TransportTypeFilterGroup extendedSearchTransportType;

    @NonNull
    public final SbbTextInputLayout from;

    @NonNull
    public final PickPlaceLayout itemList;

    @NonNull
    public final MaterialButton saveButton;

    public DepartureTableDetailBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView contentScrollView, @NonNull MaterialButton deleteDepartureTable, @NonNull SbbTextInputLayout direction, @NonNull TransportTypeFilterGroup extendedSearchTransportType, @NonNull SbbTextInputLayout from, @NonNull PickPlaceLayout itemList, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.contentScrollView = contentScrollView;
        this.deleteDepartureTable = deleteDepartureTable;
        this.direction = direction;
        this.extendedSearchTransportType = extendedSearchTransportType;
        this.from = from;
        this.itemList = itemList;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
