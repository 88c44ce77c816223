/*
 * Item decoration that adds the parent class's bottom spacing under a row, except when the next
 * row is a transport hint or realtime info section.
 */
package com.cyletec;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionGapDecoration extends BottomSpaceDecoration {
    public SectionGapDecoration(int i) {
        super(i);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        recyclerView.getClass();
        state.getClass();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            // A view with no adapter position (-1) or the last row gets no offset added.
            if (position != -1) {
                int i = position + 1;
                if (i < adapter.getItemCount()) {
                    // View types are compared with ConnectionDetailType ordinals, so the adapter's
                    // view types must be those ordinals. For example, a row followed by a realtime
                    // info row gets no gap.
                    int itemViewType = adapter.getItemViewType(i);
                    // No gap before a transport hint or realtime info section
                    if (!(itemViewType == ConnectionDetailType.SECTION_TRANSPORT_HINT.ordinal() || itemViewType == ConnectionDetailType.SECTION_REALTIME_INFO.ordinal())) {
                        super.getItemOffsets(rect, view, recyclerView, state);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
