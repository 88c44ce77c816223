/*
 * Provides six measuring policies in one class, and the int chosen at construction selects the
 * policy. Every policy calls resolver.resolveDefault with a width, a height, an empty map and a
 * placement action. Policy 0 first resolves each child against the constraints and sizes to the
 * maximum. The other policies place no children. They size to the minimum, to the maximum, or to
 * the maximum only along bounded axes.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.MapsKt;

public final class LayoutPolicyVariant implements MultiStepSuspendLambda {
    public static final LayoutPolicyVariant LIST_ARRANGEMENT = new LayoutPolicyVariant(0);
    public static final LayoutPolicyVariant START_ALIGNED = new LayoutPolicyVariant(1);
    public static final LayoutPolicyVariant END_ALIGNED = new LayoutPolicyVariant(2);
    /**
     * A single shared instance that variant 2 passes on every call. The other variants create a
     * new Transform(15) each time.
     */
    public static final Transform TRANSFORM = new Transform(15);
    public static final LayoutPolicyVariant CENTERED = new LayoutPolicyVariant(3);
    public static final LayoutPolicyVariant OFFSET = new LayoutPolicyVariant(4);
    public static final LayoutPolicyVariant FILL = new LayoutPolicyVariant(5);

    /**
     * Selects the branch in measure. Only 0 to 4 have their own branch, and 5 or any other value
     * takes the default branch.
     */
    public final int variant;

    public LayoutPolicyVariant(int i) {
        this.variant = i;
    }

    @Override
    public final ResolvedLayout measure(Resolver resolver, List list, long j) {
        switch (this.variant) {
            case 0:
                // Pre-sized to the child count. Each element of list must be a Lookup, or the cast
                // throws ClassCastException.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(((Lookup) list.get(i)).resolve(j));
                }
                // The resolved children are handed to PlaceAllAction in list order, and the layout
                // takes the maximum width and height of j.
                return resolver.resolveDefault(ConstraintValues.getMaxWidth(j), ConstraintValues.getMaxHeight(j), MapsKt.emptyMap(), new PlaceAllAction(arrayList, 0));
            case 1:
                // Variants 1, 3 and the default branch behave the same way: they use the minimum
                // size with a fresh transform.
                return resolver.resolveDefault(ConstraintValues.getMinWidth(j), ConstraintValues.getMinHeight(j), MapsKt.emptyMap(), new Transform(15));
            case 2:
                return resolver.resolveDefault(ConstraintValues.getMaxWidth(j), ConstraintValues.getMaxHeight(j), MapsKt.emptyMap(), TRANSFORM);
            case 3:
                return resolver.resolveDefault(ConstraintValues.getMinWidth(j), ConstraintValues.getMinHeight(j), MapsKt.emptyMap(), new Transform(15));
            case 4:
                // Each axis falls back to 0 when it is unbounded. For example, with an unbounded
                // width and a bounded maximum height of 300, the size is 0 by 300.
                return resolver.resolveDefault(ConstraintValues.hasBoundedWidth(j) ? ConstraintValues.getMaxWidth(j) : 0, ConstraintValues.hasBoundedHeight(j) ? ConstraintValues.getMaxHeight(j) : 0, MapsKt.emptyMap(), new Transform(15));
            default:
                return resolver.resolveDefault(ConstraintValues.getMinWidth(j), ConstraintValues.getMinHeight(j), MapsKt.emptyMap(), new Transform(15));
        }
    }
}
