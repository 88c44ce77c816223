/*
 * Holds one NoopSink instance, created when the class initializes.
 */
package com.cyletec;

public abstract class SharedInstances {
   public static final NoopSink instance = new NoopSink();
}
