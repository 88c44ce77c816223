/*
 * Single-method contract that yields a CallbackFuture or throws DataFailure.
 */
package com.cyletec;

public interface ResultSupplier2 {
    CallbackFuture fetchResult() throws DataFailure;
}
