/*
 * Keeps the focused filter card in view inside the filter list of a k or v dialog (id 0 selects k,
 * any other id selects v) by listening to every focus change in the view tree. Both cases run the
 * same steps on the fragment's RecyclerView q. They react only when the newly focused view has the
 * id ot_tv_filter_item_card, take its position from RecyclerView.O, and pass that position with 0
 * to f1 of q's LinearLayoutManager.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.cyletec.SheetDismissFragment;

// Global focus listeners of the filter dialogs; the class id selects the fragment.
public final class i implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int a;
    public final SheetDismissFragment b;

    public i(SheetDismissFragment dialogFragment, int classId) {
        this.a = classId;
        this.b = dialogFragment;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        int classId = this.a;
        SheetDismissFragment dialogFragment = this.b;
        switch (classId) {
            case 0: {
                k filterFragment = (k) dialogFragment;
                com.lansano.otpublishers.headless.UI.UIProperty.h uiProperty = k.C;
                // newFocus can be null when focus leaves the tree, and focus on a view with any
                // other id is ignored, so other controls in the dialog do not move the list.
                if (newFocus != null && newFocus.getId() == com.lansano.otpublishers.headless.d.ot_tv_filter_item_card) {
                    // q is a Kotlin lateinit property, so reading it before it is set throws
                    // UninitializedPropertyAccessException.
                    if (filterFragment.q == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filterList");
                        throw null;
                    }
                    int position = RecyclerView.O(newFocus);
                    // A position of -1 skips the whole scroll step.
                    if (position != -1) {
                        RecyclerView filterList = filterFragment.q;
                        if (filterList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterList");
                            throw null;
                        }
                        RecyclerView.LayoutManager layoutManager = filterList.getLayoutManager();
                        layoutManager.getClass();
                        // The cast assumes q was given a LinearLayoutManager: a null manager
                        // throws NullPointerException on the line above, and any other type throws
                        // ClassCastException here.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // When i is set, it is cleared, j is reset to 0 and c.n() is called on b
                        // if b is non-null, all before f1 runs. While i stays false this block is
                        // skipped, so the reset happens once each time i becomes true.
                        if (linearLayoutManager.i) {
                            linearLayoutManager.i = false;
                            linearLayoutManager.j = 0;
                            RecyclerView recyclerView = linearLayoutManager.b;
                            if (recyclerView != null) {
                                recyclerView.c.n();
                            }
                        }
                        linearLayoutManager.f1(position, 0);
                    }
                }
                return;
            }
            default: {
                // Every id other than 0 casts to v, so the stored fragment must be a v or a
                // ClassCastException is thrown.
                v filterFragment = (v) dialogFragment;
                if (newFocus != null && newFocus.getId() == com.lansano.otpublishers.headless.d.ot_tv_filter_item_card) {
                    if (filterFragment.q == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filterList");
                        throw null;
                    }
                    int position = RecyclerView.O(newFocus);
                    if (position != -1) {
                        RecyclerView filterList = filterFragment.q;
                        if (filterList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterList");
                            throw null;
                        }
                        RecyclerView.LayoutManager layoutManager = filterList.getLayoutManager();
                        layoutManager.getClass();
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        if (linearLayoutManager.i) {
                            linearLayoutManager.i = false;
                            linearLayoutManager.j = 0;
                            RecyclerView recyclerView = linearLayoutManager.b;
                            if (recyclerView != null) {
                                recyclerView.c.n();
                            }
                        }
                        linearLayoutManager.f1(position, 0);
                    }
                }
                return;
            }
        }
    }
}
