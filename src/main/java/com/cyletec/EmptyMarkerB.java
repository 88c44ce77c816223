package com.cyletec;

/**
 * Final class with no fields or methods; it carries no state or behaviour of its own.
 */
public final class EmptyMarkerB {
}
