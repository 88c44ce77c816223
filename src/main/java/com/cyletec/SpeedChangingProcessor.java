/*
 * Changes the speed, pitch and sample rate of PCM audio by passing bytes through a TimeStretcher.
 * configure records the input format and an output format with any overridden rate; flush then
 * builds a new TimeStretcher when configured, or clears the existing one. queueInput pushes bytes
 * in, getOutput drains processed frames into a reusable direct buffer, and queueEndOfStream pads
 * and drains the tail so isEnded can report completion. The byte counters let getMediaDurationUs
 * map durations by the ratio actually observed.
 */
package com.cyletec;

import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SpeedChangingProcessor implements AudioStreamProcessor {
	public PcmFormat inputFormat;
	public long inputBytes;
	public boolean configured;
	public float speed;
	public float pitch;
	public ByteBuffer sonicOutputBuffer;
	public PcmFormat sonicInputFormat;
	public TimeStretcher sonic;
	public PcmFormat outputFormat;
	public ByteBuffer outputBuffer;
	public int sampleRateOverride;
	public PcmFormat sonicOutputFormat;
	public boolean ended;
	public long outputBytes;

	@Override
	public final long getMediaDurationUs(long durationUs) {
		if (this.outputBytes >= 1024L) {
			long inputBytes = this.inputBytes;
			TimeStretcher sonic = this.sonic;
			sonic.getClass();
			long processedInputBytes = inputBytes - sonic.buffer.getBufferSize() * (sonic.bufferedFrames * sonic.channels);
			if (this.sonicOutputFormat.sampleRate == this.sonicInputFormat.sampleRate) {
				return MathUtil.scaleLargeValue(durationUs, this.outputBytes, processedInputBytes, RoundingMode.DOWN);
			} else {
				return MathUtil.scaleLargeValue(durationUs, this.outputBytes * (long) this.sonicInputFormat.sampleRate,
						(long) this.sonicOutputFormat.sampleRate * processedInputBytes, RoundingMode.DOWN);
			}
		} else {
			return (long) ((double) durationUs / (double) this.speed);
		}
	}

	@Override
	public final void queueInput(ByteBuffer input) {
		if (input.hasRemaining()) {
			TimeStretcher sonic = this.sonic;
			// getClass throws NullPointerException when no TimeStretcher exists, so an active
			// flush must come first.
			sonic.getClass();
			int remaining = input.remaining();
			this.inputBytes += (long) remaining;
			BufferChannel buffer = sonic.buffer;
			int byteCount = input.remaining();
			// Whole frames in the input, e.g. 4096 bytes with 2 channels and a per-sample size of
			// 2 is 1024 frames.
			int frameCount = byteCount / (sonic.channels * buffer.getBufferSize());
			buffer.releaseBuffer(frameCount);
			buffer.fillInputBuffer(byteCount, input);
			sonic.bufferedFrames += frameCount;
			sonic.process();
		}
	}

	@Override
	public final void queueEndOfStream() {
		TimeStretcher sonic = this.sonic;
		if (sonic != null) {
			int bufferedFrames = sonic.bufferedFrames;
			int carryOver = sonic.carryOver;
			// Expected output frame count for everything queued, rounded to nearest by the added
			// 0.5 before truncation.
			int outputPos = sonic.outputPos + (int) (((double) (bufferedFrames - carryOver) / (sonic.rateNumerator / sonic.rateDenominator)
					+ (double) carryOver + sonic.fraction + (double) sonic.resampledCount) / (sonic.scaleFactor * sonic.rateDenominator) + 0.5D);
			sonic.fraction = 0.0D;
			int windowSize = sonic.windowSize;
			// Two window lengths of padding frames are appended after the buffered ones and
			// processed with them.
			int paddingFrames = windowSize + windowSize;
			BufferChannel buffer = sonic.buffer;
			buffer.releaseBuffer(bufferedFrames + paddingFrames);
			buffer.setBufferCount(sonic.channels * bufferedFrames, paddingFrames);
			sonic.bufferedFrames += paddingFrames;
			sonic.process();
			// Output from the padding beyond the expected count is dropped by lowering outputPos,
			// never below zero.
			if (sonic.outputPos > outputPos) {
				sonic.outputPos = Math.max(outputPos, 0);
			}

			sonic.bufferedFrames = 0;
			sonic.carryOver = 0;
			sonic.resampledCount = 0;
		}

		// Set even without a TimeStretcher, so an inactive processor is ended right after this
		// call.
		this.ended = true;
	}

	@Override
	public final ByteBuffer getOutput() {
		TimeStretcher sonic = this.sonic;
		if (sonic != null) {
			int channels = sonic.channels;
			CoroutineHelpers.checkStateStrict(sonic.outputPos >= 0);
			int outputSize = sonic.buffer.getBufferSize() * (sonic.outputPos * channels);
			if (outputSize > 0) {
				// Grows to a direct native-order buffer only when too small; otherwise the
				// existing one is cleared and reused.
				if (this.sonicOutputBuffer.capacity() < outputSize) {
					this.sonicOutputBuffer = ByteBuffer.allocateDirect(outputSize)
							.order(ByteOrder.nativeOrder());
				} else {
					((Buffer) this.sonicOutputBuffer).clear();
				}

				ByteBuffer target = this.sonicOutputBuffer;
				int remaining = target.remaining();
				BufferChannel buffer = sonic.buffer;
				CoroutineHelpers.checkStateStrict(sonic.outputPos >= 0);
				int frameLimit = remaining / (channels * buffer.getBufferSize());
				// The buffer holds at least outputSize bytes, so every pending frame fits and
				// outputPos drops to zero.
				int frames = Math.min(frameLimit, sonic.outputPos);
				buffer.readOutputBuffer(frames, target);
				sonic.outputPos -= frames;
				System.arraycopy(buffer.getInputBuffers(), frames * channels, buffer.getInputBuffers(), 0, sonic.outputPos * channels);
				((Buffer) this.sonicOutputBuffer).flip();
				this.outputBytes += (long) outputSize;
				this.outputBuffer = this.sonicOutputBuffer;
			}
		}

		ByteBuffer output = this.outputBuffer;
		// Each output buffer is handed out once; the next call returns EMPTY_BUFFER unless new
		// frames were read.
		this.outputBuffer = AudioStreamProcessor.EMPTY_BUFFER;
		return output;
	}

	@Override
	public final boolean isActive() {
		// Active only with a set output rate and either a speed or pitch at least 0.0001 away from
		// 1 or differing rates; speed 1.00005 with equal rates is inactive.
		return this.outputFormat.sampleRate != -1 && (!(Math.abs(this.speed - 1.0F) < 0.0001F) || !(Math.abs(this.pitch - 1.0F) < 0.0001F) || this.outputFormat.sampleRate != this.inputFormat.sampleRate);
	}

	@Override
	public final PcmFormat configure(PcmFormat inputFormat) throws ValueFormatException {
		int encoding = inputFormat.encoding;
		// Only encodings 2 and 4 are accepted; channel count and encoding pass through, and the
		// rate is replaced when sampleRateOverride is not -1.
		if (encoding != 2 && encoding != 4) {
			throw new ValueFormatException("Unhandled input format:", inputFormat);
		} else {
			int sampleRate = this.sampleRateOverride;
			if (sampleRate == -1) {
				sampleRate = inputFormat.sampleRate;
			}

			this.inputFormat = inputFormat;
			this.outputFormat = new PcmFormat(sampleRate, inputFormat.channelCount, encoding);
			this.configured = true;
			return this.outputFormat;
		}
	}

	@Override
	public final boolean isEnded() {
		if (this.ended) {
			TimeStretcher sonic = this.sonic;
			if (sonic != null) {
				// Output frames still waiting to be read
				CoroutineHelpers.checkStateStrict(sonic.outputPos >= 0);
				int pendingSamples = sonic.outputPos * sonic.channels;
				// Not ended while any processed bytes remain unread through getOutput.
				if (sonic.buffer.getBufferSize() * pendingSamples != 0) {
					return false;
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void reset() {
		this.speed = 1.0F;
		this.pitch = 1.0F;
		PcmFormat notSet = PcmFormat.NOT_SET;
		this.inputFormat = notSet;
		this.outputFormat = notSet;
		this.sonicInputFormat = notSet;
		this.sonicOutputFormat = notSet;
		ByteBuffer empty = AudioStreamProcessor.EMPTY_BUFFER;
		this.sonicOutputBuffer = empty;
		this.outputBuffer = empty;
		this.sampleRateOverride = -1;
		this.configured = false;
		this.sonic = null;
		this.inputBytes = 0L;
		this.outputBytes = 0L;
		this.ended = false;
	}

	@Override
	public final void flush(FlushRequest flushRequest) {
		if (this.isActive()) {
			PcmFormat inputFormat = this.inputFormat;
			// These copies are the rates getMediaDurationUs compares, fixed at flush time rather
			// than at configure time.
			this.sonicInputFormat = inputFormat;
			PcmFormat outputFormat = this.outputFormat;
			this.sonicOutputFormat = outputFormat;

			if (this.configured) {
				this.sonic = new TimeStretcher(inputFormat.sampleRate, inputFormat.channelCount, this.speed, this.pitch, outputFormat.sampleRate, inputFormat.encoding == 4);
			} else {
				// Without a new configuration the existing stretcher keeps its settings and only
				// its counters and buffer are reset.
				TimeStretcher sonic = this.sonic;
				if (sonic != null) {
					sonic.bufferedFrames = 0;
					sonic.outputPos = 0;
					sonic.resampledCount = 0;
					sonic.fracIndex = 0;
					sonic.fracCount = 0;
					sonic.carryOver = 0;
					sonic.lastChunk = 0;
					sonic.fraction = 0.0D;
					BufferChannel buffer = sonic.buffer;
					buffer.start();
				}
			}
		}

		// Runs whether or not active, so pending output, byte counts and the end flag are always
		// cleared.
		this.outputBuffer = AudioStreamProcessor.EMPTY_BUFFER;
		this.inputBytes = 0L;
		this.outputBytes = 0L;
		this.ended = false;
	}
}
