package com.cyletec;

import android.content.Context;
import android.view.View;

import java.util.UUID;

/**
 * The free-cell filler of the touch timetable's edit grid: an empty destination tile that a click
 * hands to the add-tile flow (EditTouchfahrplanGridLayout, RemovableViewFactory).
 */
public final class ComponentFactory8 implements RemovableViewFactory {
    public String id;

    @Override
    public final String getId() {
        String uuid = this.id;
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            this.id = uuid;
        }
        return uuid;
    }

    @Override
    public final boolean canReplace(final ViewFactory viewFactory) {
        return this == viewFactory || ComponentFactory8.class.equals(viewFactory.getClass());
    }

    @Override
    public final View createView(final Context context, final TileFrame tile) {
        this.id = tile.factory.getId();
        final DestinationTileView destinationTile = new DestinationTileView(context);
        destinationTile.placeTile(tile, null, null);
        return destinationTile;
    }

    // getDefaultOptions: the interface default (no options). A free cell has no location; the
    // DefaultLocationEntry it returned stands nowhere, and nothing reads the options.
}
