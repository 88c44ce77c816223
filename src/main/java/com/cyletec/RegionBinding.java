package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the region row of the place lists (item_places_region), written from PlacesAdapter:
 * its icon, the region's name and the hint under it.
 */
public final class RegionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView hint;

    public RegionBinding(ConstraintLayout root, ImageView icon, TextView title, TextView hint, int layoutType) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
