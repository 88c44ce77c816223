package com.cyletec;

/**
 * A row moved by dragging in a reorderable list, written from its readers (ItemTouchCallback sets it,
 * the module list's update, UiUpdateCoroutine kind 10, announces it to the adapter instead of a diff).
 */
public final class ItemMove {
    public final int fromPosition;
    public final int toPosition;

    public ItemMove(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
