/*
 * Changes the speed and pitch of interleaved 16-bit style audio frames. process scans the buffered
 * input one detected pitch period at a time and drops or repeats overlapped periods to reach the
 * rate/pitch ratio, then, when the pitch-adjusted rate differs from 1, resamples the new output
 * with a rational step. All work goes through the BufferChannel chosen at construction, whose
 * getFormat, getInputBuffers and getOutputBuffers arrays hold pending input, stretched output and
 * resampler input. Counters such as bufferedFrames, outputPos, carryOver and fraction persist
 * between calls, so one instance handles one continuous stream.
 */
package com.cyletec;

public final class TimeStretcher {
    public final float scaleFactor;
    public final int inputRate;
    public final BufferChannel buffer;
    public final int channels;
    public final int minPeriod;
    public final int maxPeriod;
    public final int windowSize;
    public final float rateNumerator;
    public final float rateDenominator;
    /**
     * Frames waiting at the front of the getFormat array; process consumes whole periods from them
     * and moves the rest to index 0.
     */
    public int bufferedFrames;
    /**
     * Frames written so far into the getInputBuffers array.
     */
    public int outputPos;
    /**
     * Frames still to copy through unchanged before the next period search.
     */
    public int carryOver;
    public int fracIndex;
    public int fracCount;
    public int resampledCount;
    /**
     * Period found in the previous round, used instead of the new one when the buffer reports
     * ready.
     */
    public int lastChunk;
    /**
     * Rounding remainder carried into the next period's length, so the overall ratio does not
     * drift.
     */
    public double fraction;

    public TimeStretcher(int sampleRate, int channels, float rate, float pitch, int bufferSize, boolean enhanced) {
        this.inputRate = sampleRate;
        this.channels = channels;
        this.rateNumerator = rate;
        this.rateDenominator = pitch;
        // Example: 44100 Hz with a buffer size of 44100 gives 1.0, so only the pitch factor then
        // decides whether resampling happens.
        this.scaleFactor = (float) sampleRate / (float) bufferSize;
        int maxFreq = 400;
        // The pitch search covers 400 Hz down to 65 Hz. At 44100 Hz that gives minPeriod 110,
        // maxPeriod 678 and windowSize 1356 frames.
        this.minPeriod = sampleRate / maxFreq;
        int minFreq = 65;
        this.maxPeriod = sampleRate / minFreq;
        this.windowSize = this.maxPeriod * 2;
        // The short-sample buffer gets a single-channel scratch array of windowSize and three
        // interleaved arrays of windowSize * channels.
        if (enhanced) {
            this.buffer = new SampleBuffer(this);
        } else {
            ShortSampleBuffer shortBuffer = new ShortSampleBuffer();
            shortBuffer.stretcher = this;
            shortBuffer.scratchSamples = new short[this.windowSize];
            int size = this.windowSize * this.channels;
            shortBuffer.inputSamples = new short[size];
            shortBuffer.outputSamples = new short[size];
            shortBuffer.pitchSamples = new short[size];
            this.buffer = shortBuffer;
        }
    }

    /**
     * removeTrack(count) is called on the buffer before the copy. Offsets and lengths are in
     * frames and are multiplied by channels because samples are interleaved.
     */
    public final void add(int offset, int count) {
        BufferChannel buffer = this.buffer;
        buffer.removeTrack(count);
        System.arraycopy(buffer.getFormat(),
                offset * this.channels,
                buffer.getInputBuffers(),
                this.outputPos * this.channels,
                count * this.channels);
        this.outputPos += count;
    }

    public final void process() {
        float f10 = this.rateNumerator;
        float f11 = this.rateDenominator;
        // Speed ratio; for example rate 1.5 with pitch 1.0 gives 1.5.
        double d10 = f10 / f11;
        int outputStart = this.outputPos;
        int sampleRate = this.inputRate;
        int channels = this.channels;
        BufferChannel buffer = this.buffer;

        // A ratio within about 0.00001 of 1 skips stretching and passes every buffered frame
        // straight through.
        if (d10 > 1.0000100135803223 || d10 < 0.9999899864196777) {
            int frames = this.bufferedFrames;
            int windowSize = this.windowSize;
            // Nothing is processed until a full search window of two maximum periods is buffered;
            // otherwise frames wait for the next call.
            if (frames >= windowSize) {
                int idx = 0;

                do {
                    // Frames owed from an earlier period are copied unchanged, at most one window
                    // at a time, before any new search.
                    if (this.carryOver > 0) {
                        int skipCount = Math.min(windowSize, this.carryOver);
                        this.add(idx, skipCount);
                        this.carryOver -= skipCount;
                        idx += skipCount;
                    } else {
                        // step used to thin out high sample rates before the coarse period search
                        int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        // Mono input at 4000 Hz or below is searched directly at full resolution.
                        if (channels == 1 && skip == 1) {
                            period = buffer.findPeriod(idx, minPeriod, maxPeriod);
                        } else {
                            buffer.setParameter(idx, skip);
                            period = buffer.queryState(minPeriod / skip, maxPeriod / skip);
                            if (skip != 1) {
                                // refine the coarse result within a narrow range around it
                                int scaled = period * skip;
                                int margin = skip * 4;
                                int low = scaled - margin;
                                // Each bound is tightened only if it stays inside the original
                                // range. Example at 44100 Hz: skip 11 and coarse period 20 give
                                // 220 ± 44, so the range becomes 176 to 264.
                                if (low >= minPeriod) {
                                    minPeriod = low;
                                }
                                int high = scaled + margin;
                                if (high <= maxPeriod) {
                                    maxPeriod = high;
                                }
                                if (channels == 1) {
                                    period = buffer.findPeriod(idx, minPeriod, maxPeriod);
                                } else {
                                    buffer.setParameter(idx, 1);
                                    period = buffer.queryState(minPeriod, maxPeriod);
                                }
                            }
                        }
                        // chunkEnd is the period actually used for this step; stop() is called and
                        // the new period is saved for the next round.
                        int chunkEnd = buffer.isReady() ? this.lastChunk : period;
                        int sizeLimit = idx + chunkEnd;
                        buffer.stop();
                        this.lastChunk = period;
                        double d12 = chunkEnd;
                        double d13 = this.fraction;

                        if (d10 > 1.0) {
                            // speeding up: drop samples by overlapping periods
                            double d14 = d10 - 1.0;
                            int k;
                            // Ratio 2 or more: k output frames replace chunkEnd + k input frames.
                            // Example: chunkEnd 200 at ratio 3 gives k = 100, so 300 frames become
                            // 100.
                            if (d10 >= 2.0) {
                                double value = d12 / d14 + d13;
                                k = (int) Math.round(value);
                                this.fraction = value - k;
                            } else {
                                // Ratio between 1 and 2: one period is dropped, then carryOver
                                // frames are copied. Example: chunkEnd 200 at 1.5 gives carryOver
                                // 200, so 600 input frames become 400.
                                double value = (2.0 - d10) * d12 / d14 + d13;
                                this.carryOver = (int) Math.round(value);
                                this.fraction = value - this.carryOver;
                                k = chunkEnd;
                            }
                            buffer.removeTrack(k);
                            // configure writes k overlapped frames at outputPos from the two
                            // source positions idx and idx + chunkEnd; the input position then
                            // skips both periods.
                            buffer.configure(k, channels, this.outputPos, idx, sizeLimit);
                            this.outputPos += k;
                            idx = chunkEnd + k + idx;
                        } else {
                            // slowing down: copy a period and then insert an extra overlapped one
                            double d15 = 1.0 - d10;
                            int chunkLength;
                            // Ratio below 0.5: outputs chunkEnd + chunkLength frames but consumes
                            // only chunkLength. Example: chunkEnd 200 at 0.25 gives 66.67, rounded
                            // to 67 with fraction -0.33.
                            if (d10 < 0.5) {
                                double value = d12 * d10 / d15 + d13;
                                chunkLength = (int) Math.round(value);
                                this.fraction = value - chunkLength;
                            } else {
                                // Ratio from 0.5 to 1: one extra period is inserted, then
                                // carryOver frames are copied. Example: chunkEnd 200 at 0.75 gives
                                // carryOver 400, so 600 input frames become 800.
                                double value = (d10 + d10 - 1.0) * d12 / d15 + d13;
                                this.carryOver = (int) Math.round(value);
                                this.fraction = value - this.carryOver;
                                chunkLength = chunkEnd;
                            }
                            // Room for the copied period plus the extra overlapped one is
                            // requested before either is written.
                            int totalOut = chunkEnd + chunkLength;
                            buffer.removeTrack(totalOut);
                            System.arraycopy(buffer.getFormat(),
                                    idx * channels,
                                    buffer.getInputBuffers(),
                                    this.outputPos * channels,
                                    chunkEnd * channels);
                            // The inserted period is overlapped from sizeLimit and idx and placed
                            // right after the copied period.
                            buffer.configure(chunkLength, channels,
                                    this.outputPos + chunkEnd,
                                    sizeLimit,
                                    idx);
                            this.outputPos += totalOut;
                            idx += chunkLength;
                        }
                    }
                } while (idx + windowSize <= frames);
                // Unconsumed frames are shifted to index 0 so the next call appends after them.
                int remaining = this.bufferedFrames - idx;
                System.arraycopy(buffer.getFormat(),
                        idx * channels,
                        buffer.getFormat(),
                        0,
                        remaining * channels);
                this.bufferedFrames = remaining;
            }
        } else {
            this.add(0, this.bufferedFrames);
            this.bufferedFrames = 0;
        }
        // Resampling runs only when the pitch-adjusted factor is not 1 and this call produced
        // output.
        float f20 = this.scaleFactor * this.rateDenominator;
        if (f20 != 1.0f && this.outputPos != outputStart) {
            // Example: 44100 Hz with factor 2 gives 22050 against 44100, reduced by twos to 11025
            // against 22050.
            long newRate = (long) (sampleRate / f20);
            long oldRate = sampleRate;
            // reduce both rates by their common factors of two
            while (newRate != 0L && oldRate != 0L && newRate % 2L == 0L && oldRate % 2L == 0L) {
                newRate /= 2L;
                oldRate /= 2L;
            }
            // The frames just produced move into the resampler array, and outputPos is rewound so
            // the resampled frames overwrite them.
            int len = this.outputPos - outputStart;
            buffer.releaseOutputBuffer(len);
            System.arraycopy(buffer.getInputBuffers(),
                    outputStart * channels,
                    buffer.getOutputBuffers(),
                    this.resampledCount * channels,
                    len * channels);
            this.outputPos = outputStart;
            this.resampledCount += len;
            int pos = 0;
            int len2;
            while (true) {
                // Steps through every resampler frame except the last one.
                len2 = this.resampledCount - 1;
                if (pos >= len2) {
                    break;
                }
                int next;
                long nextPos;
                long count;
                while (true) {
                    next = this.fracIndex + 1;
                    nextPos = next;
                    count = this.fracCount;
                    // Emits output frames at input position pos until the output count catches up
                    // with (fracIndex + 1) * newRate / oldRate. With oldRate 2 and newRate 1, the
                    // first step emits one frame and the second emits none.
                    if (nextPos * newRate <= count * oldRate) {
                        break;
                    }
                    buffer.removeTrack(1);
                    buffer.queueBuffer(pos, oldRate, newRate);
                    this.fracCount++;
                    this.outputPos++;
                }
                this.fracIndex = next;
                // After oldRate input steps, exactly newRate frames must have been emitted; both
                // counters then restart at zero.
                if (nextPos == oldRate) {
                    this.fracIndex = 0;
                    CoroutineLauncher.checkStateStrict(count == newRate);
                    this.fracCount = 0;
                }
                pos++;
            }
            // The last frame, never used as pos, is moved to the front and resampledCount becomes
            // 1 for the next call.
            if (len2 != 0) {
                System.arraycopy(buffer.getOutputBuffers(),
                        len2 * channels,
                        buffer.getOutputBuffers(),
                        0,
                        (this.resampledCount - len2) * channels);
                this.resampledCount -= len2;
            }
        }
    }
}
