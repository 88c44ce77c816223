/*
 * Base for CompositeListener implementations that forbid offer, which always throws
 * UnsupportedOperationException.
 */
package com.cyletec;

public abstract class OfferUnsupported implements CompositeListener {
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
