/*
 * Declares a callback that receives result payloads and a completion signal.
 */
package com.cyletec;

public interface ResultListener9 {

    void onResult(ResultPayload result);

    void onComplete();
}
