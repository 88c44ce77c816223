/*
 * Runs one of two deferred steps against an o instance; l posts the id-1 step 500 ms after
 * scrolling o's list. Id 0 makes the back view s important for accessibility. Any other id gives
 * focus to the item that p_2's layout manager returns for position z0 and sends TYPE_VIEW_FOCUSED
 * (8) so it is announced.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Runnables posted by the SDK list fragment o; the class id selects the action.
public final class m implements Runnable {
    public final int a;
    public final o b;

    public m(o sdkListFragment, int classId) {
        this.a = classId;
        this.b = sdkListFragment;
    }

    @Override
    public final void run() {
        View view;
        int classId = this.a;
        o sdkListFragment = this.b;
        switch (classId) {
            case 0:
                View backView = sdkListFragment.s;
                if (backView != null) {
                    backView.setImportantForAccessibility(1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkListBack");
                    throw null;
                }
            default:
                RecyclerView recyclerView = sdkListFragment.p_2;
                // An uninitialised list throws UninitializedPropertyAccessException, but a missing
                // layout manager or a missing item quietly does nothing.
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkList");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    view = layoutManager.q(sdkListFragment.z0);
                } else {
                    view = null;
                }
                if (view != null) {
                    view.requestFocus();
                    view.sendAccessibilityEvent(8);
                    return;
                }
                return;
        }
    }
}
