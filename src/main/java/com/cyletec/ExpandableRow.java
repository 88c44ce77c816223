package com.cyletec;

import android.view.View;

/**
 * A row of the list view holders. Every member has a default; the connection row overrides them.
 */
public interface ExpandableRow {
    default View getContentView() {
        return null;
    }

    default boolean isExpandable() {
        return false;
    }

    default boolean isExpired() {
        return false;
    }

    default View getTrailingView() {
        return null;
    }

    default View getLeadingView() {
        return null;
    }

    default boolean isDraggable() {
        return false;
    }

    default boolean isHighlighted() {
        return false;
    }
}
