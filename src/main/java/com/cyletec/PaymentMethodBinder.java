package com.cyletec;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in written from its callers: a collapsible wallet section holder. Its holders implement
 * one of the two names of the same call (setExpanded, or bindSelection in the coupon holder),
 * each answering the other; the static helper shows the section's content when the section is
 * expanded and hides it otherwise, animated when the last argument is true (payload updates) and
 * at once on a full bind.
 */
public interface PaymentMethodBinder {

    default void setExpanded(boolean expanded) {
        bindSelection(expanded);
    }

    default void bindSelection(boolean selected) {
        setExpanded(selected);
    }

    static void updateExpandedState(boolean expanded, View content, View header, View title, boolean animate) {
        if (animate && header.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) header.getParent());
        }
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    static void bindSelectionState(boolean selected, View content, View header, View indicator, boolean animate) {
        updateExpandedState(selected, content, header, indicator, animate);
    }

    static void applyExpansion(boolean expanded, View content, View header, View title, boolean animate) {
        updateExpandedState(expanded, content, header, title, animate);
    }
}
