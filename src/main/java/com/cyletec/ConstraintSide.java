package com.cyletec;

/**
 * Stand-in written from its callers: the side of a view an edge treatment (SideConstraint,
 * DottedEdgeTreatment) applies to.
 */
public enum ConstraintSide {
    TOP,
    BOTTOM,
    END,
    START
}
