/*
 * Receives sample data and sample metadata for a track. Both default methods only forward to an
 * abstract one, so an implementation needs to supply just the four abstract methods.
 */
package com.cyletec;

import java.io.IOException;

public interface SampleSink {

    void appendBytes(ParsableByteArray sampleData, int length, int offset);

    void commitSample(long timeUs, int flags, int size, int remainingSamplesInEncryptedBlock, CryptoData cryptoData);

    int readFromSource(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException;

    void setFormat(FormatHolder formatHolder);

    default void appendData(int length, ParsableByteArray sampleData) {
        // Reorders the arguments and always writes from offset 0.
        appendBytes(sampleData, length, 0);
    }

    default int appendFromSource(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException {
        // Adds nothing; the input, length and end-of-input flag pass through unchanged.
        return readFromSource(input, length, allowEndOfInput);
    }
}
