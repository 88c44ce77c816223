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

    default boolean isSwipeEnabled() {
        return false;
    }

    default boolean isReorderable() {
        return false;
    }

    default boolean isSelectable() {
        return false;
    }

    default boolean isDismissible() {
        return false;
    }

    default View getTitleView() {
        return null;
    }

    default View getIconView() {
        return null;
    }

    default View getBackgroundView() {
        return null;
    }

    default View getForegroundView() {
        return null;
    }
}
