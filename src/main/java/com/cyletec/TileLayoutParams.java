package com.cyletec;

import android.view.ViewGroup;

/**
 * Layout params of a tile in a TileGridLayout: the cells it covers, from column/row over
 * columnSpan/rowSpan cells, an optional fixed size in pixels that replaces the span-based size,
 * and the anchors it is placed by.
 */
public class TileLayoutParams extends ViewGroup.LayoutParams {
    public int column;
    public int columnSpan;
    public int row;
    public int rowSpan;
    public Integer fixedWidth;
    public Integer fixedHeight;
    public Integer horizontalAnchor;
    public Integer verticalAnchor;

    public TileLayoutParams(int column, int columnSpan, int row, int rowSpan) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.column = column;
        this.columnSpan = columnSpan;
        this.row = row;
        this.rowSpan = rowSpan;
    }
}
