/*
 * Declares a callback taking four untyped arguments and returning an untyped result.
 */
package com.cyletec;

public interface QuadFunction2 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
