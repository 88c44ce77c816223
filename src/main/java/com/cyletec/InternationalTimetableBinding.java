package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.main.plan.international.timetable.LimitedDepDestHeaderView;

/**
 * Stand-in binding of the international timetable screen, written from its caller
 * (HeaderStateCollector reads the state views and the limited dep/dest header).
 */
public final class InternationalTimetableBinding implements ViewBinding {
    public final View rootView;
    public final ErrorView errorView;
    public final View loadingView;
    public final View contentView;
    public final View extraContentView;
    public final LimitedDepDestHeaderView header;

    public InternationalTimetableBinding(View rootView, ErrorView errorView, View loadingView, View contentView,
                                         View extraContentView, LimitedDepDestHeaderView header) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.extraContentView = extraContentView;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
