/*
 * Declares one three-argument function, apply2, which returns an Object.
 */
package com.cyletec;

public interface TripleFunction {
    Object apply2(Object obj, Object obj2, Object obj3);
}
