/*
 * Audio processor that drops a set number of frames from the start of a stream and holds back a
 * trailing window of frames. b discards up to remainingSkipBytes of input, then keeps the newest
 * paddingBuffer.length bytes in paddingBuffer and outputs anything older. d releases the held
 * bytes once the superclass reports its end, and l discards them and counts them as skipped. k
 * marks the processor as configured, and the next m call sizes the buffers from the trim counts,
 * with b.d as the factor from frames to bytes.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public final class SilenceSkippingProcessor extends zqd {

  public boolean configured;
  public int trimStartFrames;
  public int trimEndFrames;

  public int remainingSkipBytes;
  public int bufferedBytes;
  public byte[] paddingBuffer;
  public long skippedFrames;

  @Override
  public final long a(long inputDurationUs) {
    // Both trims shorten the output, so their total frame count is converted to a duration by
    // eke.u with b.a and subtracted, clamped at 0.
    int totalTrimmedFrames = trimEndFrames + trimStartFrames;
    long trimmedOutputDurationUs = eke.u(b.a, totalTrimmedFrames);
    return Math.max(0L, inputDurationUs - trimmedOutputDurationUs);
  }

  @Override
  public final void b(ByteBuffer inputBuffer) {
    int originalPosition = inputBuffer.position();
    int originalLimit = inputBuffer.limit();
    int inputRemaining = originalLimit - originalPosition;
    if (inputRemaining == 0) {
      return;
    }
    // While start frames remain, input is consumed and counted in skippedFrames instead of being
    // output; if this input does not cover the whole skip, nothing is output on this call.
    int bytesToSkip = Math.min(inputRemaining, remainingSkipBytes);
    skippedFrames += bytesToSkip / b.d;
    remainingSkipBytes -= bytesToSkip;
    inputBuffer.position(originalPosition + bytesToSkip);
    if (remainingSkipBytes <= 0) {
      // Output everything that no longer fits into the end buffer and keep the rest buffered.
      int remainingAfterSkip = inputRemaining - bytesToSkip;
      // Despite its name, this is the number of bytes to output now: everything beyond a full
      // padding buffer. For example, a buffer length of 8 with 8 bytes held and 6 new bytes gives
      // 6, all taken from the held bytes. That leaves 2 held bytes, which are shifted to the
      // front, and the 6 new bytes are appended after them.
      int bytesInPaddingBuffer = bufferedBytes + remainingAfterSkip - paddingBuffer.length;
      ByteBuffer outputBuffer = j(bytesInPaddingBuffer);
      String utilTag = eke.a;
      int bufferedBytesToOutput = Math.max(0, Math.min(bytesInPaddingBuffer, bufferedBytes));
      outputBuffer.put(paddingBuffer, 0, bufferedBytesToOutput);
      int inputBytesToOutput = Math.max(0, Math.min(bytesInPaddingBuffer - bufferedBytesToOutput, remainingAfterSkip));
      // Limiting the input makes put copy only the bytes due for output; the limit is restored
      // straight after so the rest can be buffered.
      inputBuffer.limit(inputBuffer.position() + inputBytesToOutput);
      outputBuffer.put(inputBuffer);
      inputBuffer.limit(originalLimit);
      int inputBytesToBuffer = remainingAfterSkip - inputBytesToOutput;
      bufferedBytes -= bufferedBytesToOutput;
      // Moves the bytes still held to the start of the array, so the buffer stays ordered oldest
      // first.
      System.arraycopy(
          paddingBuffer, bufferedBytesToOutput, paddingBuffer, 0, bufferedBytes);
      inputBuffer.get(paddingBuffer, bufferedBytes, inputBytesToBuffer);
      bufferedBytes += inputBytesToBuffer;
      outputBuffer.flip();
    }
  }

  @Override
  public final ByteBuffer d() {
    if (super.g() && bufferedBytes > 0) {
      // Flushes the held bytes only after the superclass reports its end; clearing bufferedBytes
      // then lets g return true.
      j(bufferedBytes).put(paddingBuffer, 0, bufferedBytes).flip();
      bufferedBytes = 0;
    }
    return super.d();
  }

  @Override
  public final boolean g() {
    return super.g() && bufferedBytes == 0;
  }

  @Override
  public final epd k(epd inputAudioFormat) throws cqd {
    // Only formats that eke.c accepts get through; when neither trim is set, epd.e is returned
    // instead of the input format.
    if (!eke.c(inputAudioFormat.c)) {
      throw new cqd("Unhandled input format:", inputAudioFormat);
    }
    configured = true;
    return (trimStartFrames != 0 || trimEndFrames != 0) ? inputAudioFormat : epd.e;
  }

  @Override
  public final void l() {
    if (configured) {
      if (bufferedBytes > 0) {
        // The held bytes are dropped here and counted as skipped frames.
        skippedFrames += bufferedBytes / b.d;
      }
      bufferedBytes = 0;
    }
  }

  @Override
  public final void m() {
    // Buffer sizes are recalculated only on the first call after k, while bufferedBytes is cleared
    // on every call.
    if (configured) {
      configured = false;
      paddingBuffer = new byte[trimEndFrames * b.d];
      remainingSkipBytes = trimStartFrames * b.d;
    }
    bufferedBytes = 0;
  }

  @Override
  public final void n() {
    paddingBuffer = eke.b;
  }

}
