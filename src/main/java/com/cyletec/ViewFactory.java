/*
 * Contract for building a View for a TileFrame, with an id, a check for replacing another factory,
 * and options that default to null.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
    View createView(Context context, TileFrame gridTile);

    default LocationEntry getDefaultOptions() {
        return null;
    }

    String getId();

    boolean canReplace(ViewFactory viewFactory);
}
