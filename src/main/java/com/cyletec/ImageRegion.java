/*
 * An immutable value pairing a place with a selected flag; equals, hashCode and toString all use
 * both fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRegion {
    public final Place place;
    public final boolean selected;

    public ImageRegion(Place place, boolean selected) {
        // getClass rejects a null place with a NullPointerException at construction, so hashCode
        // can call place.hashCode without a null check.
        place.getClass();
        this.place = place;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRegion)) {
            return false;
        }
        ImageRegion region = (ImageRegion) other;
        if (!Intrinsics.areEqual(place, region.place)) {
            return false;
        }
        if (selected != region.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the place hash by 31 and adds the flag's hash, covering the same two fields
        // equals compares.
        return Boolean.hashCode(selected) + (place.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImageRegion(place=" + place + ", selected=" + selected + ")";
    }
}
