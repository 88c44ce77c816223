/*
 * Extractor that reads the whole input as one sample on a single track, obtained in setOutput
 * through lookup(1024, 4). setOutput must run before read, because state starts at 0 and read
 * treats that as unexpected. setOutput creates the track, publishes a format using the mime type
 * as both sample and container type, registers a seek map with unknown duration and sets state to
 * 1. read then appends chunks until the input ends, commits them as one sample and moves to state
 * 2.
 */
package com.cyletec;

import java.io.IOException;

public final class RawAudioExtractor implements MediaExtractor {
    public int bytesRead;
    public SessionManager extractorOutput;
    public final String mimeType;
    public final int pcmEncoding;
    public final int pcmFrameSize;
    public int state;
    public SampleSink trackOutput;

    public RawAudioExtractor(int pcmEncoding, int pcmFrameSize, String mimeType) {
        this.pcmEncoding = pcmEncoding;
        this.pcmFrameSize = pcmFrameSize;
        this.mimeType = mimeType;
    }

    /**
     * Sniffs the input: requires both configured values, peeks pcmFrameSize bytes without
     * consuming them, and accepts only when the leading int equals pcmEncoding.
     */
    @Override
    public final boolean advance(ExtractorInput extractorInput) throws IOException {
        int frameSize = this.pcmFrameSize;
        int encoding = this.pcmEncoding;
        CoroutineHelpers.checkStateStrict(encoding != -1 && frameSize != -1);
        ParsableByteArray parsableByteArray = new ParsableByteArray(frameSize);
        ((BufferedExtractorInput) extractorInput).peekFullyOrEnd(parsableByteArray.data, 0, frameSize, false);
        return parsableByteArray.readInt() == encoding;
    }

    @Override
    public final void setOutput(SessionManager extractorOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = extractorOutput.lookup(1024, 4);
        FormatBuilder formatBuilder = new FormatBuilder();
        String type = this.mimeType;
        formatBuilder.setSampleMimeType(type);
        formatBuilder.setContainerMimeType(type);
        this.trackOutput.setFormat(new FormatHolder(formatBuilder));
        this.extractorOutput.reset();
        this.extractorOutput.register(new UnknownDurationSeekMap());
        this.state = 1;
    }

    @Override
    public final int read(ExtractorInput extractorInput, SeekPositionHolder positionHolder) throws IOException {
        int currentState = this.state;
        if (currentState != 1) {
            if (currentState == 2) {
                return -1;
            }
            StateChecks.failUnexpectedState();
            return 0;
        }
        SampleSink sampleSink = this.trackOutput;
        sampleSink.getClass();
        // Appends at most 1024 bytes per call, and a return of 0 tells the caller to call again.
        // For 2500 bytes of input the calls append 1024, 1024 and 452, then -1 commits one sample
        // of 2500 bytes at time 0.
        int appended = sampleSink.appendFromSource(extractorInput, 1024, true);
        if (appended != -1) {
            this.bytesRead += appended;
            return 0;
        }
        this.state = 2;
        this.trackOutput.commitSample(0L, 1, this.bytesRead, 0, null);
        this.bytesRead = 0;
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Returns to the reading state for a seek to 0 or while still reading. After the sample is
        // committed, a seek elsewhere keeps state 2.
        if (position == 0 || this.state == 1) {
            this.state = 1;
            this.bytesRead = 0;
        }
    }
}
