/*
 * Sample sink that passes sample data and commits to a wrapped queue output until it switches to
 * discarding; after that, data goes to a discard output. The state reference chooses the target on
 * every call, and commitSample is where DISCARD_AFTER_NEXT_SAMPLE_METADATA turns into DISCARDING.
 * Track format always reaches the wrapped output, whatever the state.
 */
package com.cyletec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleDiscardingOutput implements SampleSink {
    public final QueueOutput output;
    public final QueueOutput defaultOutput;
    public final DiscardOutput discardOutput;
    /**
     * Starts as PASS_THROUGH; only DISCARDING routes calls away from the wrapped output.
     */
    public final AtomicReference<SampleState> state;

    public SampleDiscardingOutput(QueueOutput output) {
        this.output = output;
        this.defaultOutput = output;
        this.discardOutput = new DiscardOutput();
        this.state = new AtomicReference<>(SampleState.PASS_THROUGH);
    }

    public final SampleSink currentOutput() {
        // Read on every call, so a state change applies from the next write onward.
        if (this.state.get() == SampleState.DISCARDING) {
            return this.discardOutput;
        }
        return this.defaultOutput;
    }

    @Override
    public final void appendData(int length, SampleBytes data) {
        currentOutput().appendData(length, data);
    }

    @Override
    public final void appendBytes(SampleBytes data, int size, int length) {
        currentOutput().appendBytes(data, size, length);
    }

    @Override
    public final int appendFromSource(SampleReader input, int size, boolean blocking) throws IOException {
        return currentOutput().appendFromSource(input, size, blocking);
    }

    @Override
    public final void setFormat(TrackFormat format) {
        this.output.setFormat(format);
    }

    @Override
    public final int readFromSource(SampleReader input, int maxSize, boolean last) throws IOException {
        return currentOutput().readFromSource(input, maxSize, last);
    }

    @Override
    public final void commitSample(long key, int length, int size, int type, SampleMetadata metadata) {
        // The sample is committed to the current target first, so the sample committed in
        // DISCARD_AFTER_NEXT_SAMPLE_METADATA still reaches the wrapped output.
        currentOutput().commitSample(key, length, size, type, metadata);
        if (this.state.get() == SampleState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            // Then the wrapped output gets setDiscarding(false), and later calls go to the discard
            // output.
            this.defaultOutput.setDiscarding(false);
            this.state.set(SampleState.DISCARDING);
        }
    }
}
