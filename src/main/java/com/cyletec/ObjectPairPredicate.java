/*
 * Boolean test over two untyped objects, with its meaning left to implementations.
 */
package com.cyletec;

public interface ObjectPairPredicate {
    boolean test(Object obj, Object obj2);
}
