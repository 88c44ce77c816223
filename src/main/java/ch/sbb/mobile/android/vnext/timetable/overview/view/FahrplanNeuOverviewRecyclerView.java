/*
 * Vertical list view whose layout manager is fixed when it is built: a vertical, non-reversed
 * LinearLayoutManager is installed once, and any later setLayoutManager call is ignored. It also
 * carries an allowSwipe flag that starts false and that callers set and read; nothing in this
 * class acts on that flag.
 */
package ch.sbb.mobile.android.vnext.timetable.overview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.ui.SafeRecyclerView;

public class FahrplanNeuOverviewRecyclerView extends SafeRecyclerView {

    private boolean allowSwipe;

    public FahrplanNeuOverviewRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(final Context context) {
        setNestedScrollingEnabled(true);
        setHasFixedSize(true);
        allowSwipe = false;
        // Calls the superclass directly because the override below drops every call made through
        // this class.
        super.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public boolean getAllowSwipe() {
        return allowSwipe;
    }

    public void setAllowSwipe(final boolean allowSwipe) {
        this.allowSwipe = allowSwipe;
    }

    @Override
    public void setLayoutManager(final RecyclerView.LayoutManager layout) {
        // LayoutManager changes are not supported
    }
}
