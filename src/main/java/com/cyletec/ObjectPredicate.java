/*
 * A single-method test on an untyped value. ReceiverSwitchFunction implements it to classify
 * Throwables.
 */
package com.cyletec;

public interface ObjectPredicate {
    boolean test(Object value);
}
