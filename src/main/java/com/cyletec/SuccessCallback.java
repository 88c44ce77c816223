/*
 * Callback with a single method that receives an untyped result object on success.
 */
package com.cyletec;

public interface SuccessCallback {
    void onSuccess(Object result);
}
