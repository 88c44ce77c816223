package com.cyletec;

import java.util.ArrayList;

/**
 * Constraint anchor for a dimension whose side is horizontal for a HorizontalRun and vertical
 * otherwise. Its value can be resolved only once, and resolving it notifies every dependent.
 */
public class ResolvedDimension extends ConstraintAnchor2 {
    public int offset;

    public ResolvedDimension(DimensionConstraintBase dimensionConstraintBase) {
        super(dimensionConstraintBase);
        if (dimensionConstraintBase instanceof HorizontalRun) {
            side = AnchorSide.HORIZONTAL_DIMENSION;
        } else {
            side = AnchorSide.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int newValue) {
        // The first resolve wins. A later call with a different value changes nothing and notifies
        // no one.
        if (!resolved) {
            resolved = true;
            value = newValue;
            for (Observer observer : (ArrayList<Observer>) dependents) {
                observer.onChanged(observer);
            }
        }
    }
}
