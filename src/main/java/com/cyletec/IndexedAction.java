/*
 * One Function1 with two jobs, chosen by the constructor used: kind 0 places a Dispatcher2 in the
 * given PlacementArea centered on index, and kind 1 inserts a collection into the given list at
 * index.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function1 {
    public final int kind;
    public final int index;
    public final Object payload;

    public IndexedAction(Dispatcher2 dispatcher2, int index) {
        this.kind = 0;
        this.payload = dispatcher2;
        this.index = index;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object payload = this.payload;
        int index = this.index;
        switch (kind) {
            case 0:
                Dispatcher2 dispatcher2 = (Dispatcher2) payload;
                PlacementArea placementArea = (PlacementArea) argument;
                placementArea.getClass();
                // Centers horizontally on index: index 100 with width 40 places at x 80, y 0; an
                // odd width of 41 also gives 80, because integer division rounds down.
                PlacementArea.place(placementArea, dispatcher2, index - (dispatcher2.width / 2), 0);
                return kotlin.Unit.INSTANCE;
            default:
                Collection collection = (Collection) payload;
                List list = (List) argument;
                // List.addAll throws IndexOutOfBoundsException when index is greater than the list
                // size; the Boolean reports whether the list changed.
                return Boolean.valueOf(list.addAll(index, collection));
        }
    }

    public IndexedAction(int index, Collection collection) {
        this.kind = 1;
        this.index = index;
        this.payload = collection;
    }
}
