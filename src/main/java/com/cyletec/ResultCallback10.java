/*
 * A one-method callback that receives an untyped result.
 */
package com.cyletec;

public interface ResultCallback10 {
    void onResult(Object obj);
}
