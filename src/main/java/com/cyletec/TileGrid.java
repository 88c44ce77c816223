package com.cyletec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * The tiles of a touch timetable grid of width columns by height rows: the placed tile frames, and
 * per cell the frame that covers it (the occupancy). Frames reaching outside the grid only occupy
 * the cells inside it.
 */
public final class TileGrid {
    public final int width;
    public final int height;
    public final Tiles tiles = new Tiles();
    public final Occupancy occupancy;
    /** Set while the edit grid holds a selection whose occupancy was rebuilt. */
    public boolean dirty;

    public TileGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.occupancy = new Occupancy(width, height);
    }

    public int getColumns() {
        return width;
    }

    public int getRows() {
        return height;
    }

    /** The placed frames, in the order they were added. */
    public List<TileFrame> getTileFrames() {
        return tiles.snapshot();
    }

    /** The frame covering the cell, or null for a free cell or one outside the grid. */
    public TileFrame getPieceAt(int column, int row) {
        return occupancy.get(column, row);
    }

    /** Replaces all frames with the given ones. */
    public void setTiles(List<?> frames) {
        tiles.list.clear();
        occupancy.clear();
        for (Object frame : frames) {
            addTile((TileFrame) frame);
        }
    }

    public void placeAll(List<?> frames) {
        setTiles(frames);
    }

    public void addTile(TileFrame frame) {
        tiles.list.add(frame);
        occupancy.place(frame);
    }

    /** The frame showing the given tile content, or null. */
    public TileFrame findTile(ViewFactory factory) {
        for (TileFrame frame : tiles.list) {
            if (Objects.equals(frame.factory, factory)) {
                return frame;
            }
        }
        return null;
    }

    public TileFrame findAt(ViewFactory factory) {
        return findTile(factory);
    }

    /**
     * Moves the frame to the given cells if they lie inside the grid and no other frame covers
     * them. Returns whether it moved.
     */
    public boolean tryMove(TileFrame frame, int column, int row, int columnSpan, int rowSpan) {
        int index = tiles.list.indexOf(frame);
        if (index < 0 || column < 0 || row < 0 || column + columnSpan > width || row + rowSpan > height) {
            return false;
        }
        for (TileFrame other : occupancy.entriesIn(row, column, rowSpan, columnSpan)) {
            if (other != frame) {
                return false;
            }
        }
        TileFrame moved = new TileFrame(frame.factory, column, row, columnSpan, rowSpan);
        occupancy.remove(frame);
        tiles.list.set(index, moved);
        occupancy.place(moved);
        return true;
    }

    public int getRowCount() {
        return height;
    }

    public int getColumnCount() {
        return width;
    }

    /** The row the edit screen's handle sits on. */
    public int handleRow;

    public int tileCount() {
        return tiles.list.size();
    }

    /** The last row any frame covers, or -1 for an empty grid. */
    public int lastUsedRow() {
        int last = -1;
        for (TileFrame frame : tiles.list) {
            last = Math.max(last, Math.min(frame.row + frame.rowSpan, height) - 1);
        }
        return last;
    }

    public int usedRows() {
        return lastUsedRow();
    }

    /** Per row and column, 1 where a frame covers the cell and 0 where it is free. */
    public int[][] getOccupancyMap() {
        int[][] map = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                map[row][column] = occupancy.get(column, row) != null ? 1 : 0;
            }
        }
        return map;
    }

    public void removeTile(TileFrame frame) {
        tiles.removeTile(frame);
    }

    public TileFrame findFrame(ViewFactory factory) {
        return findTile(factory);
    }

    /** Places the frame, first removing the frames that cover any of its cells. */
    public void putFrame(TileFrame frame) {
        for (TileFrame other : occupancy.entriesIn(frame.row, frame.column, frame.rowSpan, frame.columnSpan)) {
            tiles.removeTile(other);
        }
        addTile(frame);
    }

    /** Clears the occupancy and places the given frames on it again. */
    public static void rebuildOccupancy(Occupancy occupancy, List<?> frames) {
        occupancy.clear();
        for (Object frame : frames) {
            occupancy.place((TileFrame) frame);
        }
    }

    /** The placed frames. */
    public final class Tiles implements Iterable<TileFrame> {
        final ArrayList<TileFrame> list = new ArrayList<>();

        public List<TileFrame> values() {
            return Collections.unmodifiableList(list);
        }

        public List<TileFrame> snapshot() {
            return new ArrayList<>(list);
        }

        public List<TileFrame> toList() {
            return snapshot();
        }

        public void removeTile(TileFrame frame) {
            if (list.remove(frame)) {
                occupancy.remove(frame);
            }
        }

        @Override
        public Iterator<TileFrame> iterator() {
            return values().iterator();
        }
    }

    /** Per cell, the frame covering it. */
    public static final class Occupancy {
        public final int columnCount;
        public final int rowCount;
        private final TileFrame[] cells;

        public Occupancy(int columnCount, int rowCount) {
            this.columnCount = columnCount;
            this.rowCount = rowCount;
            this.cells = new TileFrame[Math.max(columnCount, 0) * Math.max(rowCount, 0)];
        }

        public TileFrame get(int column, int row) {
            if (column < 0 || row < 0 || column >= columnCount || row >= rowCount) {
                return null;
            }
            return cells[row * columnCount + column];
        }

        void place(TileFrame frame) {
            fill(frame, frame);
        }

        void remove(TileFrame frame) {
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] == frame) {
                    cells[i] = null;
                }
            }
        }

        void clear() {
            Arrays.fill(cells, null);
        }

        private void fill(TileFrame frame, TileFrame value) {
            for (int row = frame.row; row < frame.row + frame.rowSpan; row++) {
                for (int column = frame.column; column < frame.column + frame.columnSpan; column++) {
                    if (column >= 0 && row >= 0 && column < columnCount && row < rowCount) {
                        cells[row * columnCount + column] = value;
                    }
                }
            }
        }

        /** The distinct frames on the grid, in cell order. */
        public List<TileFrame> entries() {
            return entriesIn(0, 0, rowCount, columnCount);
        }

        public List<TileFrame> tiles() {
            return entries();
        }

        /** The distinct frames covering any cell of the block of rows by columns at row/column. */
        public List<TileFrame> entriesIn(int row, int column, int rows, int columns) {
            LinkedHashSet<TileFrame> found = new LinkedHashSet<>();
            for (int r = row; r < row + rows; r++) {
                for (int c = column; c < column + columns; c++) {
                    TileFrame frame = get(c, r);
                    if (frame != null) {
                        found.add(frame);
                    }
                }
            }
            return new ArrayList<>(found);
        }
    }
}
