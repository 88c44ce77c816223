/*
 * A list view that fixes its own layout when built: a vertical, non-reversed LinearLayoutManager,
 * nested scrolling off and a fixed size declared. Any layout manager set later is ignored.
 */
package ch.sbb.mobile.android.vnext.timetable.fromTo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import ch.sbb.mobile.android.vnext.common.ui.SafeRecyclerView;

public class FahrplanNeuVonNachRecyclerView extends SafeRecyclerView {

    public FahrplanNeuVonNachRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureLayout(context);
    }


    private void configureLayout(Context context) {
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // super is called because this class's own setLayoutManager does nothing.
        super.setLayoutManager(layoutManager);
    }

    /**
     * Calls from XML inflation or other code have no effect, so the manager from configureLayout
     * stays in place.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {

    }
}
