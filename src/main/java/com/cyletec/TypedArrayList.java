/*
 * ArrayList of TypeProjection whose Object-typed lookups and remove check the argument's type
 * first. Anything that is not a TypeProjection, null included, is reported as absent (false or -1)
 * without scanning the list.
 */
package com.cyletec;

import java.util.ArrayList;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TypedArrayList extends ArrayList<TypeProjection> implements KMappedMarker {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof TypeProjection) {
            return super.contains((TypeProjection) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof TypeProjection) {
            return super.indexOf((TypeProjection) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TypeProjection) {
            return super.lastIndexOf((TypeProjection) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TypeProjection) {
            return super.remove((TypeProjection) obj);
        }
        return false;
    }

    /**
     * The argument is the initial capacity; the list starts empty.
     */
    public TypedArrayList(int i) {
        super(i);
    }
}
