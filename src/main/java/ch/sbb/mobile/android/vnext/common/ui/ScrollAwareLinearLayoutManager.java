/*
 * Overrides two boolean queries of LinearLayoutManager so both answer false while scrollEnabled is
 * cleared; with the flag set, its default, each returns the base class's result.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Allows to disable the scrolling feature.
 */
public class ScrollAwareLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollAwareLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean l() {
        return scrollEnabled && super.l();
    }

    @Override
    public boolean m() {
        return scrollEnabled && super.m();
    }
}
