package com.cyletec;

import java.io.IOException;

/**
 * Extracts data from the ADTS container format.
 */
public final class AdtsAudioExtractor implements MediaExtractor {

  public final AdtsStreamReader sampleReader = new AdtsStreamReader(
          null,
          0,
          "audio/mp4a-latm",
          true);
  public final ParsableByteArray sampleBuffer = new ParsableByteArray(2048);

  public long firstSyncPosition = -1L;

  public ExtractorOutputSink output;
  public boolean outputFormatSent;

  public boolean seekMapSent;
  public long seekTimeUs;

  public final ParsableByteArray id3Scratch = new ParsableByteArray(10);
  /**
   * Shares id3Scratch's byte array, so bit reads see whatever was last peeked into id3Scratch.
   */
  public final BitReader adtsScratch = new BitReader(id3Scratch.data.length, id3Scratch.data);

  static {
    int flags = ExtractorDefaults.FLAGS;
  }

  @Override
  public final boolean advance(ExtractorInput input) throws IOException {
    BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
    int startPosition = 0;
    // Skips any number of ID3 tags in a row. Each tag adds its 10-byte header plus its body to
    // startPosition.
    while (true) {
      // Read the ID3 header.
      bufferedInput.peekFullyOrEnd(id3Scratch.data, 0, 10, false);
      id3Scratch.setPosition(0);
      // 4801587 is "ID3" as a 24-bit value.
      if (id3Scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      id3Scratch.skipBytes(3); // Skip version and flags.
      // The size is stored as 4 bytes of 7 bits each. For example, 00 00 02 01 gives 2*128+1 =
      // 257, so startPosition grows by 267.
      int framesLength = id3Scratch.readSynchSafeInt();
      startPosition += 10 + framesLength;
      bufferedInput.peekFully(framesLength, false);
    }
    // Resets the peek position and peeks past every tag, so sync scanning starts right after them.
    bufferedInput.bufferPosition = 0;
    bufferedInput.peekFully(startPosition, false);

    // Set only on the first call.
    if (firstSyncPosition == -1L) {
      firstSyncPosition = startPosition;
    }

    // Attempt to find potential synchronization words in the received data, using the same logic
    // as if the data had been read sample by sample.
    int endPosition = startPosition;
    int discoveredBytes = 0;
    int discoveredFrames = 0;
    do {
      // Check for the next sync word.
      bufferedInput.peekFullyOrEnd(id3Scratch.data, 0, 2, false);
      id3Scratch.setPosition(0);
      // Keeps the 12 sync bits and the 2 layer bits, which must read 0xFFF and 0. The ID and
      // protection bits are ignored.
      if ((id3Scratch.readUnsignedShort() & 0xfff6) != 65520) {
        // A mismatch resets both counts and restarts the scan one byte further on.
        discoveredFrames = 0;
        discoveredBytes = 0;
        endPosition++;
        // We need to recommence.
        bufferedInput.bufferPosition = 0;
        bufferedInput.peekFully(endPosition, false);
      } else {
        // We've got a candidate frame.
        if (++discoveredFrames >= 4 && discoveredBytes > 188) {
          // Accepts the stream only after 4 consecutive frames that total more than 188 bytes.
          // Scanning gives up once 8192 bytes past the tags have been tried.
          return true;
        }
        // Skip the rest of the frame.
        bufferedInput.peekFullyOrEnd(id3Scratch.data, 0, 4, false);
        adtsScratch.skipBits(14);
        // Skips 14 bits past the 2 sync bytes to reach the 13-bit frame length, which counts the
        // whole frame.
        int sampleSize = adtsScratch.readBits(13);
        // The frame length includes the 6-byte header.
        if (sampleSize <= 6) {
          // There was something wrong with the header.
          endPosition++;
          // We need to recommence.
          discoveredFrames = 0;
          discoveredBytes = 0;
          bufferedInput.bufferPosition = 0;
          bufferedInput.peekFully(endPosition, false);
          continue;
        }
        // Six header bytes (2 + 4) have already been peeked, so the peek moves to the start of the
        // next frame.
        bufferedInput.peekFully(sampleSize - 6, false);
        discoveredBytes += sampleSize;
      }
    } while (endPosition - startPosition < 8192);

    return false;
  }

  @Override
  public final void setOutput(ExtractorOutputSink output) {
    this.output = output;

    TrackIdGenerator trackOutputProvider =
            new TrackIdGenerator(Integer.MIN_VALUE, 0, 1);
    sampleReader.createTracks(output, trackOutputProvider);
    output.endTracks();
  }

  @Override
  public final int read(ExtractorInput input, SeekPosition seekPosition) throws IOException {
    output.getClass();
    // Reads at most 2048 bytes per call.
    int bytesRead = ((BufferedExtractorInput) input).readFromBuffer(0, sampleBuffer.data, 2048);
    if (!seekMapSent) {
      // Announced once, as an unseekable stream with a duration of Long.MIN_VALUE + 1.
      output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
      seekMapSent = true;
    }
    // -1 signals end of input. 0 asks to be called again.
    if (bytesRead == -1) {
      return -1;
    }
    sampleBuffer.setPosition(0);
    sampleBuffer.setLimit(bytesRead);
    if (!outputFormatSent) {
      // The seek time is handed to the reader only on the first read after creation or a seek.
      sampleReader.timeUs = seekTimeUs;
      outputFormatSent = true;
    }
    sampleReader.consume(sampleBuffer);
    return 0;
  }

  @Override
  public final void release() {

  }

  @Override
  public final void seek(long position, long timeUs) {
    // Clears outputFormatSent, so the next read passes timeUs to the reset reader.
    outputFormatSent = false;
    sampleReader.reset();
    this.seekTimeUs = timeUs;
  }
}
