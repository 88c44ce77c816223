/*
 * Sizes a list layout to the largest width and height the packed constraints allow, with no
 * alignment lines. Placement is handed to a ListPlacementLambda that holds the list and this
 * policy, so the function stored in block can be used while placing.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class ListMeasurePolicy implements MeasuringPolicy {
    public final Function0 block;

    public ListMeasurePolicy(Function0 function0) {
        this.block = function0;
    }

    @Override
    public final MeasureOutcome measure(Resolver resolver, List list, long j) {
        int width = PackedConstraints.maxWidth(j);
        int height = PackedConstraints.maxHeight(j);
        ListPlacementLambda placement = new ListPlacementLambda(0, list, this);
        return resolver.resolveDefault(width, height, MapsKt.emptyMap(), placement);
    }
}
