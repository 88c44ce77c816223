/*
 * Runs one of two deferred accessibility steps against an i0 instance, picked by the id given at
 * construction. Id 0 marks view C as important for accessibility (1 is
 * IMPORTANT_FOR_ACCESSIBILITY_YES). Any other id moves focus to the item that u's layout manager
 * returns for position o0.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Runnables posted by i0; the class id selects the action.
public final class f0 implements Runnable {
    public final int a;
    public final i0 b;

    public f0(i0 fragment, int classId) {
        this.a = classId;
        this.b = fragment;
    }

    @Override
    public final void run() {
        int classId = this.a;
        i0 fragment = this.b;
        switch (classId) {
            case 0: {
                View view = fragment.C;
                if (view != null) {
                    view.setImportantForAccessibility(1);
                }
                return;
            }
            default: {
                RecyclerView recyclerView = fragment.u;
                // getClass() acts as a null check here, so a null u or a null layout manager
                // throws NullPointerException at this point.
                recyclerView.getClass();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                layoutManager.getClass();
                View view = layoutManager.q(fragment.o0);
                if (view != null) {
                    view.requestFocus();
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so the item that just took focus
                    // is announced; a null result from q skips both steps.
                    view.sendAccessibilityEvent(8);
                }
                return;
            }
        }
    }
}
