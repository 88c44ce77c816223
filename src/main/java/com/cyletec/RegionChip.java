package com.cyletec;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A chip of the image-region row of the place lists, written from PlacesAdapter: the place's name
 * with its icon before it; the selected state marks the selected place.
 */
public final class RegionChip extends AppCompatTextView {

    public RegionChip(Context context) {
        super(context);
    }

    public final void setDrawableRes(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
