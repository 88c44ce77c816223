/*
 * Declares one untyped operation mapping any object to another object.
 */
package com.cyletec;

public interface ValueTransform {
    Object apply(Object value);
}
