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

    @Override
    public String getId() {
        return TileData.class.getName();
    }

    @Override
    public boolean canReplace(ViewFactory viewFactory) {
        return this == viewFactory || TileData.class.equals(viewFactory.getClass());
    }
}
