/*
 * Runs audio through an ordered list of nqd processors and keeps one output buffer for each
 * processor in use. configure passes a format through the list, and a processor's result becomes
 * the next input only where its e() is true. activate rebuilds the active list by the same test
 * and fills outputBuffers from each d(). processBuffer then moves bytes stage by stage until a
 * full pass moves nothing. activeProcessors and outputBuffers share indices, so activate must run
 * before processBuffer or isEnded.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {
    public boolean inputEnded;
    public final i0f processors;
    public final ArrayList activeProcessors = new ArrayList();
    public ByteBuffer[] outputBuffers = new ByteBuffer[0];

    public AudioProcessorChain(i0f allProcessors) {
        this.processors = allProcessors;
        epd emptyFormat = epd.e;
        this.inputEnded = false;
    }

    public final epd configure(epd inputAudioFormat) throws cqd {
        // Input equal to epd.e is rejected with cqd before any processor sees it.
        if (inputAudioFormat.equals(epd.e)) {
            throw new cqd("Unhandled input format:", inputAudioFormat);
        }
        int i = 0;
        while (true) {
            i0f processorList = this.processors;
            if (i < processorList.size()) {
                nqd processor = (nqd) processorList.get(i);
                epd outputFormat = processor.f(inputAudioFormat);
                // Every processor has f() called, but its result replaces the running format only
                // when e() is true; with an empty list the input is returned unchanged.
                if (processor.e()) {
                    xqf.n(!outputFormat.equals(epd.e));
                    inputAudioFormat = outputFormat;
                }
                i++;
            } else {
                return inputAudioFormat;
            }
        }
    }

    public final void activate(qpd format) {
        ArrayList arrayList = this.activeProcessors;
        // Clearing first keeps processors from an earlier activate out of the index-aligned list
        // and array.
        arrayList.clear();
        this.inputEnded = false;
        long sampleRateHz = format.a;
        int i = 0;
        int i2 = 0;
        while (true) {
            i0f processorList = this.processors;
            if (i2 < processorList.size()) {
                nqd processor = (nqd) processorList.get(i2);
                // Each processor receives a qpd of the current value. Only those with e() true
                // transform that value through a() and join the active list; three processors with
                // the middle one false leave two active, outputBuffers of length 2 and a last
                // index of 1.
                processor.i(new qpd(sampleRateHz));
                if (processor.e()) {
                    sampleRateHz = processor.a(sampleRateHz);
                    xqf.n(sampleRateHz >= 0);
                    arrayList.add(processor);
                }
                i2++;
            } else {
                this.outputBuffers = new ByteBuffer[arrayList.size()];
                while (i <= getLastIndex()) {
                    this.outputBuffers[i] = ((nqd) arrayList.get(i)).d();
                    i++;
                }
                return;
            }
        }
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProcessorChain)) {
            return false;
        }
        AudioProcessorChain audioProcessorChain = (AudioProcessorChain) o;
        i0f processorList = this.processors;
        if (processorList.size() != audioProcessorChain.processors.size()) {
            return false;
        }
        for (int i = 0; i < processorList.size(); i++) {
            // Elements are compared by identity and in order, not with equals.
            if (processorList.get(i) != audioProcessorChain.processors.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final int getLastIndex() {
        // This is -1 when nothing is active, so loops over the chain run zero times.
        return this.outputBuffers.length - 1;
    }

    public final boolean isActive() {
        return !this.activeProcessors.isEmpty();
    }

    public final boolean isEnded() {
        if (this.inputEnded) {
            ArrayList arrayList = this.activeProcessors;
            // The chain counts as ended only after input has ended, with the last active
            // processor's g() true and its output buffer drained.
            if (!((nqd) arrayList.get(getLastIndex())).g() || this.outputBuffers[getLastIndex()].hasRemaining()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final void processBuffer(ByteBuffer inputBuffer) {
        boolean madeProgress;
        ByteBuffer byteBufferToAppend;
        do {
            madeProgress = false;
            for (int i = 0; i <= getLastIndex(); i++) {
                // A stage whose output still has bytes is skipped; the next stage drains it later
                // in the same pass.
                if (!this.outputBuffers[i].hasRemaining()) {
                    ArrayList arrayList = this.activeProcessors;
                    nqd processor = (nqd) arrayList.get(i);
                    if (!processor.g()) {
                        // Input comes from the previous stage's output, else from the caller's
                        // buffer while it has bytes, else from nqd.a.
                        if (i > 0) {
                            byteBufferToAppend = this.outputBuffers[i - 1];
                        } else if (inputBuffer.hasRemaining()) {
                            byteBufferToAppend = inputBuffer;
                        } else {
                            byteBufferToAppend = nqd.a;
                        }
                        long remaining = byteBufferToAppend.remaining();
                        processor.b(byteBufferToAppend);
                        this.outputBuffers[i] = processor.d();
                        boolean madeProcessingProgress = false;
                        // Progress means input bytes were consumed or output appeared; 100 bytes
                        // in with 60 left counts as progress even if no output was produced.
                        if (remaining - byteBufferToAppend.remaining() > 0 || this.outputBuffers[i].hasRemaining()) {
                            madeProcessingProgress = true;
                        }
                        madeProgress |= madeProcessingProgress;
                    } else if (!this.outputBuffers[i].hasRemaining() && i < getLastIndex()) {
                        ((nqd) arrayList.get(i + 1)).c();
                    }
                }
            }
        } while (madeProgress);
    }

    public final int hashCode() {
        return this.processors.hashCode();
    }
}
