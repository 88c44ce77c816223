/*
 * Exposes an AbstractNamedItem as a ViewFactory whose identity is the item's sourceId. getId and
 * canReplace both use that id, and getDefaultOptions hands back the item itself.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

public final class ViewFactoryItem implements ViewFactory {
    public final AbstractNamedItem item;

    public ViewFactoryItem(AbstractNamedItem i) {
        this.item = i;
    }

    @Override
    public boolean canReplace(ViewFactory viewFactory) {
        // Requires the exact class, so a subclass with the same sourceId cannot replace this
        // factory.
        return this == viewFactory || (ViewFactoryItem.class.equals(viewFactory.getClass()) && ((ViewFactoryItem) viewFactory).item.sourceId == this.item.sourceId);
    }

    @Override
    public View createView(Context context, TileFrame tileFrame) {
        TileFrameView view = new TileFrameView(context);
        view.bind(tileFrame, null, null);
        return view;
    }

    @Override
    public String getId() {
        return String.valueOf(this.item.sourceId);
    }

    @Override
    public LocationEntry getDefaultOptions() {
        return this.item;
    }
}
