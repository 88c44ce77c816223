/*
 * Adapter that exposes two LocationProcessor operations as callbacks. apply resolves one Location
 * through the owning processor. accept passes a whole List to the static handleLocations together
 * with that processor.
 */
package com.cyletec;

import android.location.Location;

import java.util.List;

public final class LocationMapper implements ValueTransform, ci1 {

    public LocationMapper(LocationProcessor processor, int i) {
        this.kind = i;
        this.owner = processor;
    }

    @Override
    public final Object apply(Object obj) {
        // The switch has only a default branch, so every kind value resolves the Location the same
        // way.
        int index = this.kind;
        LocationProcessor processor = this.owner;
        switch (index) {
            default:
                return processor.resolveLocation((Location) obj);
        }
    }

    @Override
    public final void accept(Object obj) {

        LocationProcessor.handleLocations(this.owner, (List) obj);
    }

    public final int kind;
    public final LocationProcessor owner;
}
