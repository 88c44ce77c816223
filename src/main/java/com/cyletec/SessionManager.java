/*
 * Contract for resetting, looking up a SampleSink by sample rate and bit depth, and registering a
 * SeekableMap.
 */
package com.cyletec;

public interface SessionManager {
    void reset();

    CryptoFactory DEFAULT_POOL = new CryptoFactory(12);

    SampleSink lookup(int sampleRate, int bitDepth);

    void register(SeekableMap sink);
}
