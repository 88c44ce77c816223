package com.cyletec;

import android.content.Context;
import android.view.View;

/**
 * The location tile of the touch timetable grid: shows the current location and whether it may
 * be used (its access state).
 */
public final class TileData implements ViewFactory {
    public final AccessState accessState;

    public TileData(AccessState accessState) {
        this.accessState = accessState;
    }

    @Override
    public View createView(Context context, TileFrame tileFrame) {
        LocationTileView view = new LocationTileView(context);
        view.placeTile(tileFrame, null, null);
        return view;
    }

    /**
     * The current location as the end of a connection drawn from or to this tile (the host's
     * toPlace reads a TupleArgsCallable as the current location); none while the location may not
     * be used, so no search starts from it.
     */
    @Override
    public LocationEntry getDefaultOptions() {
        if (accessState != AccessState.ENABLED) {
            return null;
        }
        return new TupleArgsCallable(null, "", LocationType.COORDINATES, 1);
    }

    @Override
    public String getId() {
        return TileData.class.getName();
    }

    @Override
    public boolean canReplace(ViewFactory viewFactory) {
        return this == viewFactory || TileData.class.equals(viewFactory.getClass());
    }
}
