/*
 * Carries public mutable fields for callers: two ByteArrayReader objects, built from
 * OwnerLookup.INITIAL_BYTES and from 4, two flags and two int counters, while the SampleSink goes
 * to KeysetWrapper.
 */
package com.cyletec;

public final class FrameDecoder extends KeysetWrapper {

    public final ByteArrayReader header = new ByteArrayReader(OwnerLookup.INITIAL_BYTES);


    public final ByteArrayReader buffer = new ByteArrayReader(4);


    public boolean finished;

    public boolean headerRead;

    public int payloadRemaining;

    public int pendingLength;

    public FrameDecoder(SampleSink sampleSink) {
        super(sampleSink);
    }
}
