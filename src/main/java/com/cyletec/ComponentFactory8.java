package com.cyletec;

import android.content.Context;
import android.view.View;

import java.util.UUID;

public final class ComponentFactory8 implements ViewFactory {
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
        this.id = tile.id.getId();
        final DestinationTile destinationTile = new DestinationTile(context);
        destinationTile.bind(tile, null, null);
        return destinationTile;
    }

    @Override
    public final LocationEntry getDefaultOptions() {
        return new DefaultLocationEntry();
    }
}
