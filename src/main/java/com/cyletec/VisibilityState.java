/*
 * Target states for a view, applied to a view and its container by applyState; from maps an int to
 * a state through the companion's fromValue.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

public enum VisibilityState {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    public static final VisibilityStateCompanion Companion = new VisibilityStateCompanion();

    public static final VisibilityState from(int i) {
        Companion.getClass();
        return VisibilityStateCompanion.fromValue(i);
    }

    public final void applyState(View view, ViewGroup viewGroup) {
        // getClass on each argument throws NullPointerException on null, so both must be non-null
        // even when the container goes unused.
        view.getClass();
        viewGroup.getClass();
        int ordinal = ordinal();
        ViewGroup viewGroup2 = null;
        // REMOVED: detaches the view only when its parent is a ViewGroup; a view without such a
        // parent is left alone.
        if (ordinal == 0) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                viewGroup2 = (ViewGroup) parent;
            }
            if (viewGroup2 != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                    viewGroup2.toString();
                }
                viewGroup2.removeView(view);
                return;
            }
            return;
        }
        if (ordinal == 1) {
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            ViewParent parent2 = view.getParent();
            if (parent2 instanceof ViewGroup) {
                viewGroup2 = (ViewGroup) parent2;
            }
            // VISIBLE: the view is added to the container only when it has no ViewGroup parent,
            // since Android's addView rejects a child that already has a parent; a view already
            // inside another group stays there.
            if (viewGroup2 == null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                    viewGroup.toString();
                }
                viewGroup.addView(view);
            }
            view.setVisibility(0);
            return;
        }
        if (ordinal == 2) {
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            // 8 is View.GONE; the 4 in the INVISIBLE branch is View.INVISIBLE, and the 0 above is
            // View.VISIBLE.
            view.setVisibility(8);
            return;
        }
        if (ordinal != 3) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            view.toString();
        }
        view.setVisibility(4);
    }
}
