/*
 * Declares a single-method callback that receives one untyped result.
 */
package com.cyletec;

public interface ResultCallback9 {
    void onResult(Object obj);
}
