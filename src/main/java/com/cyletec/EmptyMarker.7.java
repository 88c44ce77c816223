package com.cyletec;

/**
 * Declares no methods; implementing it adds no behaviour.
 */
public interface EmptyMarker {
}
