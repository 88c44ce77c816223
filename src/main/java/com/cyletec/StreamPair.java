/*
 * Exposes a sink, a source and cancellation together as one pair.
 */
package com.cyletec;

public interface StreamPair {
    void cancel();

    lz8 getSink();

    v29 getSource();
}
