/*
 * Final subclass that passes its constraint straight to ResolvedDimension and adds nothing.
 */
package com.cyletec;

public final class BaseRequestWrapper extends ResolvedDimension {
    public BaseRequestWrapper(DimensionConstraintBase constraint) {
        super(constraint);
    }
}
