package com.cyletec;

/**
 * A tile placed on the touch timetable grid: what it shows (its view factory) and the cells it
 * covers, from column/row over columnSpan/rowSpan cells.
 */
public final class TileFrame {
    public final ViewFactory factory;
    public final int column;
    public final int row;
    public final int columnSpan;
    public final int rowSpan;
    /** The tile's view factory, under the names the grid code reads it by. */
    public final ViewFactory content;
    public final ViewFactory tile;
    public final ViewFactory type;
    public final ViewFactory item;

    public TileFrame(ViewFactory factory, int column, int row, int columnSpan, int rowSpan) {
        this.factory = factory;
        this.column = column;
        this.row = row;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.content = factory;
        this.tile = factory;
        this.type = factory;
        this.item = factory;
    }

    /** The tile's view factory. */
    public ViewFactory getContent() {
        return factory;
    }

    /** The number of columns the tile covers. */
    public int getWidth() {
        return columnSpan;
    }

    /** The number of rows the tile covers. */
    public int getHeight() {
        return rowSpan;
    }
}
