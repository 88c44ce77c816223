package com.cyletec;

/**
 * A free block of one row on the touch timetable's edit grid: its row, its first column and its
 * width in columns (TileGridUtils.createMatchPairs fills each one with a one-row filler tile).
 */
public final class TileSlot {
    public final int row;
    public final int column;
    public final int width;

    public TileSlot(int row, int column, int width) {
        this.row = row;
        this.column = column;
        this.width = width;
    }
}
