/*
 * Accessibility delegate for a RecyclerView. It passes event setup, node info and actions the base
 * does not handle to the view's layout manager, and keeps a separate ItemAccessibilityDelegate for
 * the items. Each hook skips the layout manager when recyclerView.T() is true or no layout manager
 * is set.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final ItemAccessibilityDelegate itemDelegate;
    public final RecyclerView recyclerView;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // getCompatDelegate runs before itemDelegate is assigned, so in this class it yields null
        // and a new ItemAccessibilityDelegate is made; an override that returns one keeps that
        // instance instead.
        AccessibilityDelegateBase itemDelegate = getCompatDelegate();
        if (itemDelegate == null || !(itemDelegate instanceof ItemAccessibilityDelegate)) {
            this.itemDelegate = new ItemAccessibilityDelegate(this);
        } else {
            this.itemDelegate = (ItemAccessibilityDelegate) itemDelegate;
        }
    }

    public AccessibilityDelegateBase getCompatDelegate() {
        return this.itemDelegate;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Only events whose host is a RecyclerView reach the layout manager's U.
        if ((host instanceof RecyclerView) && !this.recyclerView.T() && ((RecyclerView) host).getLayoutManager() != null) {
            ((RecyclerView) host).getLayoutManager().U(event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, Fact info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.T() || recyclerView.getLayoutManager() == null) {
            return;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView ownerView = layoutManager.b;
        // Passes fields c and E0 of the layout manager's RecyclerView b along with the node info.
        layoutManager.V(ownerView.c, ownerView.E0, info);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Actions that the base delegate handles never reach the layout manager.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.T() || recyclerView.getLayoutManager() == null) {
            return false;
        }
        return recyclerView.getLayoutManager().i0(action, args);
    }
}
