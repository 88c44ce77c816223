/*
 * Sample storage and processing for a TimeStretcher working on 16-bit samples, with the channels
 * interleaved frame by frame. Untyped fields hold the config and the short arrays: primary for
 * input, secondary for resampled data, scratch for output, and averaged for a downsampled copy
 * searched for periods. Methods grow these arrays, copy samples to and from ByteBuffers, find the
 * lag with the smallest average difference, and blend or interpolate frames into scratch. Config
 * counters are only read here, so the caller must keep them in step with the arrays.
 */
package com.cyletec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleBuffer implements BufferChannel {
    @Override
    public final int getBufferSize() {
        // Matches the two bytes of each short sample.
        return 2;
    }

    public short[] resizeArray(short[] arrayIn, int newLengthIn, int complexDeltaIn) {
        // Capacity is counted in frames: the array length divided by the channel count.
        int oldLengthIn = arrayIn.length / ((TimeStretcher) config).channels;
        // The array is kept when the needed frames plus the extra still fit; otherwise it grows to
        // 1.5 times the old frame count plus the extra. For a 100-frame stereo array that needs 90
        // plus 20 frames, the new length is (150 + 20) * 2 = 340 shorts.
        if (newLengthIn + complexDeltaIn <= oldLengthIn) {
            return arrayIn;
        } else {
            return Arrays.copyOf(arrayIn,
                    ((oldLengthIn * 3) / 2 + complexDeltaIn) * ((TimeStretcher) config).channels);
        }
    }

    public static final int[] sizes3 = new int[3];
    public static final float[] weights3 = new float[] {0.0f, 0.5f, 1.0f};
    
    public static final int[] sizes4 = new int[4];
    public static final float[] weights4 = new float[] {0.0f, 0.0f, 0.5f, 1.0f};
    
    @Override
    public void releaseBuffer(int val) {
        TimeStretcher stretcher = (TimeStretcher) config;
        // Makes room for val more frames after the buffered input; the field is replaced, so
        // callers must not keep the old array.
        primary = resizeArray((short[]) primary, stretcher.bufferedFrames, val);
    }

    @Override
    public int findInputPeriod(int position, int minLag, int maxLag) {
        return findPeriod((short[]) primary, position, minLag, maxLag);
    }

    @Override
    public void releaseOutputBuffer(int input) {
        TimeStretcher stretcher = (TimeStretcher) config;
        // Makes room for input more frames after resampledCount in secondary.
        secondary =
                resizeArray((short[]) secondary, stretcher.resampledCount, input);
    }

    @Override
    public Object getInputBuffers() {
        return scratch;
    }

    @Override
    public boolean isReady() {
        // Not ready unless the current minimum difference and the config's lastChunk are both
        // non-zero.
        if (rateLow != 0 && ((TimeStretcher) config).lastChunk != 0) {
            // True when the largest difference is at most three times the smallest and twice the
            // smallest exceeds three times the rate stored by stop. With rateLow 10, rateHigh 25
            // and savedRate 6, 25 <= 30 and 20 > 18, so the result is true.
            return rateHigh <= rateLow * 3
                && rateLow + rateLow > savedRate * 3;
        }
        return false;
    }

    @Override
    public void start() {
        // Clears the values left by findPeriod and stop, so isReady returns false until the next
        // search.
        savedRate = 0;
        rateLow = 0;
        rateHigh = 0;
    }

    @Override
    public void queueBuffer(int transposed, long volume, long loudness) {
        short[] dest = (short[]) scratch;
        int offset = 0;
        // Linear interpolation between two neighbouring frames of the secondary buffer
        for (int i = 0; i < ((TimeStretcher) config).channels; i++) {
            offset = ((TimeStretcher) config).outputPos
                * ((TimeStretcher) config).channels
                + i;
            int transposedChannel =
                transposed * ((TimeStretcher) config).channels + i;
            short from = ((short[]) secondary)[transposedChannel];
            short to =
                ((short[]) secondary)[transposedChannel + ((TimeStretcher)
                                                                config)
                                                              .channels];

            long adjustedProgress =
                ((TimeStretcher) config).fracCount * volume;
            long rightPosition =
                (((TimeStretcher) config).fracIndex + 1) * loudness;
            // The weight on from is the distance left to (fracIndex + 1) * loudness, divided by
            // the step width loudness. With loudness 4, fracIndex 1, fracCount 1 and volume 6, the
            // right edge is 8, the progress factor 2 and the width 4, giving (2 * to + 2 * from) /
            // 4, the midpoint.
            long scaledBarFactor =
                rightPosition
                - ((TimeStretcher) config).fracIndex * loudness;
            long progressBarFactor = rightPosition - adjustedProgress;
            dest[offset] = (short) (((scaledBarFactor - progressBarFactor) * to
                                    + progressBarFactor * from)
                                    / scaledBarFactor);
        }
    }

    public Object averaged;
    public Object primary;
    public Object secondary;
    public Object scratch;
    public Object config;
    /**
     * The truncated minimum and maximum average differences from the last findPeriod; savedRate is
     * rateLow as captured by stop.
     */
    public int rateLow;
    public int rateHigh;
    public int savedRate;
    
    @Override
    public void removeTrack(int val) {
        TimeStretcher stretcher = (TimeStretcher) config;
        // Makes room for val more output frames after outputPos in scratch.
        scratch = resizeArray((short[]) scratch, stretcher.outputPos, val);

    }
    
    @Override
    public Object getFormat() {
        return primary;
    }
    
    @Override
    public void setBufferCount(int localIndex, int count) {
        // Zeroes count frames of primary; localIndex is used directly as a sample index and is not
        // multiplied by the channel count.
        for (int i = 0; i < ((TimeStretcher) config).channels * count; i++) {
            ((short[])primary)[localIndex + i] = 0;
        }
    }

    @Override
    public void setParameter(int localIndex, int parameter) {
        short[] sourceArray = (short[])primary;
        // Averages every group of frames into one value of the averaged buffer
        for (int wavPos = 0; wavPos < ((TimeStretcher)config).windowSize / parameter; wavPos++) {
            int sum = 0;
            for (int i = 0; i < ((TimeStretcher)config).channels * parameter; i++) {
                sum += sourceArray[localIndex * ((TimeStretcher)config).channels + i + wavPos * parameter * ((TimeStretcher)config).channels];
            }

            ((short[]) averaged)[wavPos] = (short)(sum / (((TimeStretcher)config).channels * parameter));
        }
    }
    
    @Override
    public int queryState(int start, int end) {
        // Searches averaged from its start; with position 0, the channel count does not affect the
        // indices.
        return findPeriod((short[]) averaged, 0, start, end);
    }

    @Override
    public void fillInputBuffer(int file, ByteBuffer byteBufferIn) {
        TimeStretcher stretcher = (TimeStretcher) config;
        int byteBufferPos = byteBufferIn.position();
        // New input is appended after the frames already buffered.
        int inputIntArrayIdx = stretcher.bufferedFrames * stretcher.channels;
        // file is a byte count, so file / 2 shorts are read. The short view starts at the buffer's
        // position but does not move it, which is why the position is advanced by hand.
        byteBufferIn.asShortBuffer().get((short[]) primary, inputIntArrayIdx, file / 2);
        ((Buffer) byteBufferIn).position(byteBufferPos + file);
    }

    @Override
    public void writeOutput(int frameCount, ByteBuffer byteBufferOut) {
        TimeStretcher stretcher = (TimeStretcher) config;
        int sampleCount = stretcher.channels * frameCount;
        // Copies frameCount frames from the start of scratch, then advances the byte position by
        // two bytes per sample, because the short view leaves the position unchanged.
        byteBufferOut.asShortBuffer().put((short[]) scratch, 0, sampleCount);
        ((Buffer) byteBufferOut).position((frameCount + frameCount) * stretcher.channels + byteBufferOut.position());
    }

    // Finds the lags with the smallest and largest average difference in the given range
    public int findPeriod(short[] samples, int position, int minLag, int maxLag) {
        // Best and worst averages are kept as fractions sum/lag and compared by cross-multiplying.
        // The best starts with denominator 0, so the first positive lag always replaces it; the
        // worst starts at 0/255.
        int bestNom = 1;
        int bestDenom = 0;
        int worstNom = 0;
        int worstDenom = 255;
        for (int lag = minLag; lag <= maxLag; lag++) {
            int sum = 0;
            // Compares lag samples from position with the samples lag further on, so indices up to
            // position * channels + 2 * lag - 1 must exist.
            for (int i = 0; i < lag; i++) {

                sum += Math.abs(samples[position * ((TimeStretcher) config).channels
                            + i]
                        - samples[position * ((TimeStretcher) config).channels + lag + i]);
            }

            // The comparison is strict, so on a tie the earlier, shorter lag is kept.
            if (sum * bestDenom < bestNom * lag) {
                bestNom = sum;
                bestDenom = lag;
            }
            if (sum * worstDenom > worstNom * lag) {
                worstNom = sum;
                worstDenom = lag;
            }
        }
        // Stores the truncated smallest and largest averages for isReady and returns the best lag.
        // If no lag was tested, bestDenom is 0 and the division throws ArithmeticException.
        rateLow = bestNom / bestDenom;
        rateHigh = worstNom / worstDenom;
        return bestDenom;
    }
    
    @Override
    public void stop() {
        // Keeps the latest minimum difference for the next isReady check.
        savedRate = rateLow;

    }

    @Override
    public void configure(int index, int channelIn, int ignored, int localIndex, int min) {

        short[] scratchArray = (short[]) scratch;
        short[] dataArray = (short[]) primary;
        int index1, index2, outputPos;
        // For each channel, writes index frames into scratch from frame ignored, each a linear
        // crossfade from the primary frames at localIndex to those at min, weighted (index -
        // j)/index and j/index. With index 4 and j 1, a sample is (3a + b) / 4; index 0 writes
        // nothing.
        for (int i = 0; i < channelIn; i++) {
            index1 = localIndex * channelIn + i;
            index2 = min * channelIn + i;
            outputPos = ignored * channelIn + i;
            for (int j = 0; j < index; j++) {
                scratchArray[outputPos] = (short)
                        (((index - j) * dataArray[index1] + j * dataArray[index2])
                         / index);
                outputPos += channelIn;
                index1 += channelIn;
                index2 += channelIn;
            }
        }
    }

    @Override
    public Object getOutputBuffers() {
        return secondary;
    }
}
