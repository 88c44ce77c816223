package com.cyletec;

import android.location.Location;

import java.util.List;

/**
 * The kinds of LocationMapper that no file of the set or the build builds (0, 2), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class LocationMapperLibrary implements ValueTransform, ci1 {

    LocationMapperLibrary(LocationProcessor processor, int i) {
        this.kind = i;
        this.owner = processor;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.kind;
        LocationProcessor processor = this.owner;
        switch (index) {
            case 0:
                return LocationProcessor.processLocation(processor, (Location) obj);
            case 2:
                return LocationProcessor.processEnabled(processor, (Boolean) obj);
            default:
            	throw new IllegalArgumentException("kind " + index);
        }
    }

    @Override
    public final void accept(Object obj) {

        LocationProcessor.handleLocations(this.owner, (List) obj);
    }

    public final int kind;
    public final LocationProcessor owner;
}
