package com.cyletec;

/**
 * Stand-in written from its callers: where the dots or dashes of an edge treatment are aligned
 * along the edge.
 */
public enum ConstraintAnchor {
    START,
    CENTER,
    END
}
