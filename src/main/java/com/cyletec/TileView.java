package com.cyletec;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared capabilities between the different tile types.
 */
public interface TileView {

    /**
     * Returns the stored tile frame.
     */
    TileFrame getTileFrame();

    /**
     * Sets a new tile frame.
     */
    void setTileFrame(TileFrame tileFrame);

    /**
     * Set a new {@link RoundedCornerHelper}.
     */
    void setRoundedCornerOutlineHelper(RoundedCornerHelper value);

    /**
     * Returns the View's {@link RoundedCornerHelper}.
     */
    RoundedCornerHelper getRoundedCornerOutlineHelper();

    /**
     * Returns the tile's foreground view.
     */
    View getForegroundView();

    /**
     * Sets a new {@link TileFrame} on the view.
     * <p>
     * The layout params are replaced, the translation is reset and the tile elevation is applied.
     */
    default void placeTile(TileFrame tile, Integer horizontalAnchor,
            Integer verticalAnchor) {
        // Stored first because updateOutlineCorners below reads the frame back through
        // getTileFrame.
        setTileFrame(tile);

        // Implementations must be Views; otherwise this cast throws ClassCastException.
        View root = (View) this;
        TileLayoutParams layoutParams = new TileLayoutParams(
                tile.column, tile.columnSpan, tile.row, tile.rowSpan);
        layoutParams.horizontalAnchor = horizontalAnchor;
        layoutParams.verticalAnchor = verticalAnchor;

        root.setLayoutParams(layoutParams);
        // Clears any offset left on the view so it sits exactly at its new grid cell.
        root.setTranslationX(0f);
        root.setTranslationY(0f);
        root.setElevation(root.getResources().getDimension(R.dimen.tf2_tile_elevation));
        // Does nothing unless the view already has a TileGridLayout parent.
        updateOutlineCorners();
    }

    /**
     * Forwards the corner coverage to the {@link RoundedCornerHelper}, if there is one.
     */
    default void setCornerCoverage(int tileRows, int tileColumns, boolean isSelected) {
        RoundedCornerHelper helper = getRoundedCornerOutlineHelper();
        if (helper != null) {
            helper.setCornerCoverage(tileRows, tileColumns, isSelected);
        }
    }

    /**
     * Returns the {@link ViewOutlineProvider} of the {@link RoundedCornerHelper}, or null if
     * there is none.
     */
    default ViewOutlineProvider getElevationProvider() {
        RoundedCornerHelper helper = getRoundedCornerOutlineHelper();
        return helper != null ? helper.getOutlineProvider() : null;
    }

    /**
     * Updates the tile's rounded corners according to its position.
     */
    default void updateOutlineCorners() {
        TileFrame tileFrame = getTileFrame();
        if (tileFrame == null) {
            return;
        }

        View root = (View) this;
        ViewParent viewParent = root.getParent();
        TileGridLayout parent = viewParent instanceof TileGridLayout
                ? (TileGridLayout) viewParent : null;
        if (parent == null) {
            return;
        }

        // A tile touches the right edge when column + columnSpan equals the column count. For
        // example, column 1 with span 2 in a 3-column grid gives 1 + 2 = 3. A tile spanning the
        // whole grid gets all four corners, and an inner tile gets none.
        int gridRows = parent.getRowCount();
        int gridColumns = parent.getColumnCount();

        int rowSpan = tileFrame.rowSpan;
        int columnSpan = tileFrame.columnSpan;
        int column = tileFrame.column;
        List<CornerPosition> corners = new ArrayList<>();

        if (tileFrame.row == 0 && column == 0) {
            corners.add(CornerPosition.TOP_LEFT);
        }

        if (tileFrame.row == 0 && column + columnSpan == gridColumns) {
            corners.add(CornerPosition.TOP_RIGHT);
        }

        if (tileFrame.row + rowSpan == gridRows && column == 0) {
            corners.add(CornerPosition.BOTTOM_LEFT);
        }

        if (tileFrame.row + rowSpan == gridRows && column + columnSpan == gridColumns) {
            corners.add(CornerPosition.BOTTOM_RIGHT);
        }

        // Replaces any earlier helper on every call, so the outline always matches the current
        // position.
        setRoundedCornerOutlineHelper(new RoundedCornerHelper(
                root, corners, 4));

        // A selected tile gets a null outline provider, so it casts no elevation shadow. Otherwise
        // the provider comes from the helper just set.
        if (root.isSelected()) {
            root.setOutlineProvider(null);
        } else {
            root.setOutlineProvider(getElevationProvider());
        }
    }
}
