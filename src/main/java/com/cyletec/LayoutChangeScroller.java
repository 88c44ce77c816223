/*
 * Listens for layout changes of a view and, on each one, unregisters owner.a from that view. When
 * the view's new top equals the RecyclerView's top padding, it posts a task carrying the list and
 * scrollAction to the list's message queue.
 */
package com.cyletec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;

public final class LayoutChangeScroller implements View.OnLayoutChangeListener {
    public final ez7 owner;
    public final RecyclerView recyclerView;
    public final Function0 scrollAction;

    public LayoutChangeScroller(ez7 owner, RecyclerView recyclerView, Function0 scrollAction) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.scrollAction = scrollAction;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The removal runs before the top check, so owner.a is unregistered even when the top does
        // not match and nothing is posted.
        view.removeOnLayoutChangeListener(this.owner.a);
        RecyclerView recyclerView = this.recyclerView;
        // Only act once the new top matches the list's top padding.
        if (i2 == recyclerView.getPaddingTop()) {
            // Posting queues the task to run after this layout callback returns, rather than
            // inside the layout pass.
            recyclerView.post(new TaskDispatcher3(3, recyclerView, this.scrollAction));
        }
    }
}
