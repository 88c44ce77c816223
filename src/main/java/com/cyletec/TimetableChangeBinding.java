package com.cyletec;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the timetable change layout.
 */
public final class TimetableChangeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConnectionTitleLineView commutingRouteSummary;
    public final FrameLayout content;
    public final MaterialButton editCommuteRoute;
    public final ErrorView errorView;
    public final RoundLinearLayout header;
    public final SbbLoadingView screenLoadingView;
    public final RecyclerView timetableChangeRecyclerView;

    public TimetableChangeBinding(ConstraintLayout root,
            ConnectionTitleLineView commutingRouteSummary,
            FrameLayout content,
            MaterialButton editCommuteRoute,
            ErrorView errorView,
            RoundLinearLayout header,
            SbbLoadingView screenLoadingView,
            RecyclerView timetableChangeRecyclerView) {
        this.root = root;
        this.commutingRouteSummary = commutingRouteSummary;
        this.content = content;
        this.editCommuteRoute = editCommuteRoute;
        this.errorView = errorView;
        this.header = header;
        this.screenLoadingView = screenLoadingView;
        this.timetableChangeRecyclerView = timetableChangeRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

