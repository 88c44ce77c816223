/*
 * Receives one result payload and a flag saying whether more data follows.
 */
package com.cyletec;

public interface ResultCallback7 {
    void onResult(ResultPayload data, boolean hasMoreData);
}
