package com.cyletec;

/**
 * Stand-in written from its callers (BinaryFunction and SuspendCoroutineBridge extend it; Taggable,
 * its other form, extends kotlin.Function): the Kotlin function marker, declaring no members of
 * its own.
 */
public interface Marker35 extends kotlin.Function<Object> {
}
