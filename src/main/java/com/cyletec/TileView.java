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
     * Forwards the tile's size to the {@link RoundedCornerHelper}, if there is one (the tile
     * views call it from onSizeChanged with their width, height and isInEditMode).
     */
    default void setCornerCoverage(int width, int height, boolean isInEditMode) {
        RoundedCornerHelper helper = getRoundedCornerOutlineHelper();
        if (helper != null) {
            helper.updateSize(width, height, isInEditMode);
        }
    }

    /**
     * Returns the {@link ViewOutlineProvider} of the {@link RoundedCornerHelper}, or null if
     * there is none.
     */
    default ViewOutlineProvider getElevationProvider() {
        RoundedCornerHelper helper = getRoundedCornerOutlineHelper();
        return helper != null ? helper.createOutlineProvider() : null;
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

        // The other version rounded only the corners a tile shares with the grid's outer corners
        // (a corner list no helper of this version takes); the standing RoundedCornerHelper
        // rounds all four, as the grid's own rounded container does. It replaces any earlier
        // helper and takes the view's current size (onSizeChanged updates it later).
        RoundedCornerHelper helper = new RoundedCornerHelper(root);
        helper.updateSize(root.getWidth(), root.getHeight(), root.isInEditMode());
        setRoundedCornerOutlineHelper(helper);

        // A selected tile gets a null outline provider, so it casts no elevation shadow. Otherwise
        // the provider comes from the helper just set.
        if (root.isSelected()) {
            root.setOutlineProvider(null);
        } else {
            root.setOutlineProvider(getElevationProvider());
        }
    }
}
