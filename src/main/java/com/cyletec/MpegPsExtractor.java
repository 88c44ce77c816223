/*
 * Reads an MPEG program stream. advance peeks for a valid pack header. read is called repeatedly
 * and does one step per call, returning 0 to continue, 1 to ask the caller to move to
 * seekPosition, or -1 at the end. For inputs of known length, read first uses the shared
 * PsDurationReader to find the last SCR near the end and the first near the start, takes their
 * difference as the duration, and then registers a binary-search seek map or an unseekable one.
 * After that it skips pack and system headers and passes each PES packet to a per-stream PesReader
 * created during an initial sniffing window. seek resets the timestamp adjuster, the seeker target
 * and every PesReader.
 */
package com.cyletec;

import android.util.SparseArray;

import java.io.IOException;

public final class MpegPsExtractor implements MediaExtractor {
    /**
     * Set when an audio or private-stream reader is created; together with hasVideo it shortens
     * the sniffing window.
     */
    public boolean hasAudio;
    public boolean hasVideo;
    public SessionManager output;
    /**
     * Reused for start codes, header bytes and whole PES packets; read resets it to each packet's
     * length.
     */
    public final ParsableByteArray packetScratch;
    /**
     * PesReaders keyed by stream id, which is the low byte of the PES start code.
     */
    public final SparseArray<PesReader> payloadReaders;
    public final PsDurationReader psDurationReader;
    /**
     * Once true, read creates no new stream readers and only feeds the ones it already has.
     */
    public boolean sniffingDone;
    public PsBinarySearchSeeker seeker;
    public boolean seekInitialized;
    /**
     * Input position at which the most recent stream reader was created; it anchors the shorter
     * sniffing window.
     */
    public long streamStartPosition;
    public final TimestampAdjuster timestampAdjuster;

    /**
     * The extractor's own adjuster is handed to every PesReader that read creates, and seek resets
     * it.
     */
    public MpegPsExtractor() {
        TimestampAdjuster adjuster = new TimestampAdjuster();
        this.timestampAdjuster = adjuster;
        this.packetScratch = new ParsableByteArray(4096);
        this.payloadReaders = new SparseArray<>();
        this.psDurationReader = new PsDurationReader(0);
    }

    @Override
    public final boolean advance(ExtractorInput input) throws IOException {
        // Only the first 14 bytes are peeked; nothing is consumed from the input.
        byte[] header = new byte[14];
        BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
        bufferedInput.peekFullyOrEnd(header, 0, 14, false);
        // Pack start code followed by the expected marker bits
        if ((((header[0] & 255) << 24) | ((header[1] & 255) << 16) | ((header[2] & 255) << 8) | (header[3] & 255)) == 442 && (header[4] & 196) == 68 && (header[6] & 4) == 4 && (header[8] & 4) == 4 && (header[9] & 1) == 1 && (header[12] & 3) == 3) {
            // After a matching header, skips the stuffing bytes counted by the low three bits of
            // byte 13. The next three bytes must then form the prefix value 1; for example, if
            // byte 13 ends in 010, two bytes are skipped before that check.
            bufferedInput.peekFully(header[13] & 7, false);
            bufferedInput.peekFullyOrEnd(header, 0, 3, false);
            return (((header[0] & 255) << 16) | ((header[1] & 255) << 8) | (header[2] & 255)) == 1;
        }
        return false;
    }

    @Override
    public final void setOutput(SessionManager output) {
        this.output = output;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // getClass throws NullPointerException here if setOutput has not been called yet.
        this.output.getClass();
        long length = ((BufferedExtractorInput) input).length;
        PsDurationReader durationReader = this.psDurationReader;
        // Duration probing runs only when the length is known (-1 means unknown), and only until
        // durationReadFinished is set.
        if (length != -1) {
            boolean durationReadFinished = durationReader.durationReadFinished;
            ParsableByteArray packetBuffer = durationReader.packetBuffer;
            if (!durationReadFinished) {
                if (!durationReader.lastScrValueRead) {
                    BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
                    long inputLength = bufferedInput.length;
                    // Searches at most the last 20000 bytes. For a 50000-byte input searchStart is
                    // 30000; a 12000-byte input is searched whole from 0.
                    int searchLength = (int) Math.min(20000L, inputLength);
                    long searchStart = inputLength - ((long) searchLength);
                    // Returning 1 asks the caller to move the input. On the next call the position
                    // equals searchStart and the window is read.
                    if (bufferedInput.position != searchStart) {
                        seekPosition.position = searchStart;
                        return 1;
                    }
                    packetBuffer.reset(searchLength);
                    bufferedInput.bufferPosition = 0;
                    bufferedInput.peekFullyOrEnd(packetBuffer.data, 0, searchLength, false);
                    int searchStartPosition = packetBuffer.position;
                    // limit - 4 is the last index at which a four-byte start code still fits
                    // inside the window.
                    int index = packetBuffer.limit - 4;
                    long scrValue;
                    // Scan backwards for the last pack header with a valid SCR
                    while (true) {
                        if (index < searchStartPosition) {
                            // This sentinel means no valid SCR was found; it is also the value
                            // later checked as an unknown duration.
                            scrValue = -9223372036854775807L;
                            break;
                        }
                        if (PsDurationReader.peekIntAtPosition(index, packetBuffer.data) == 442) {
                            packetBuffer.setPosition(index + 4);
                            scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
                            if (scrValue != -9223372036854775807L) {
                                break;
                            }
                        }
                        index--;
                    }
                    durationReader.lastScrValue = scrValue;
                    durationReader.lastScrValueRead = true;
                    // Each stage sets its own flag and returns 0, so the next call moves on to the
                    // next stage.
                    return 0;
                } else if (durationReader.lastScrValue == -9223372036854775807L) {
                    packetBuffer.resetData(0, ByteArrays.EMPTY);
                    durationReader.durationReadFinished = true;
                    ((BufferedExtractorInput) input).resetPeekPosition();
                    return 0;
                } else if (!durationReader.firstScrValueRead) {
                    BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
                    int searchLength = (int) Math.min(20000L, bufferedInput.length);
                    if (bufferedInput.position != 0L) {
                        seekPosition.position = 0L;
                        return 1;
                    }
                    packetBuffer.reset(searchLength);
                    bufferedInput.bufferPosition = 0;
                    bufferedInput.peekFullyOrEnd(packetBuffer.data, 0, searchLength, false);
                    int index = packetBuffer.position;
                    int limit = packetBuffer.limit;
                    long scrValue;
                    // Scan forwards for the first pack header with a valid SCR
                    while (true) {
                        // Stops once fewer than four bytes remain after index, so the last index
                        // checked is limit - 4.
                        if (index >= limit - 3) {
                            scrValue = -9223372036854775807L;
                            break;
                        }
                        if (PsDurationReader.peekIntAtPosition(index, packetBuffer.data) == 442) {
                            packetBuffer.setPosition(index + 4);
                            scrValue = PsDurationReader.readScrValueFromPack(packetBuffer);
                            if (scrValue != -9223372036854775807L) {
                                break;
                            }
                        }
                        index++;
                    }
                    durationReader.firstScrValue = scrValue;
                    durationReader.firstScrValueRead = true;
                    return 0;
                } else {
                    long firstScrValue = durationReader.firstScrValue;
                    if (firstScrValue == -9223372036854775807L) {
                        packetBuffer.resetData(0, ByteArrays.EMPTY);
                        durationReader.durationReadFinished = true;
                        ((BufferedExtractorInput) input).resetPeekPosition();
                        return 0;
                    }
                    // Both SCRs go through the duration reader's adjuster, and durationUs is the
                    // adjusted last value minus the adjusted first value.
                    TimestampAdjuster adjuster = durationReader.timestampAdjuster;
                    long minTimestamp = adjuster.adjustTsTimestamp(firstScrValue);
                    durationReader.durationUs = adjuster.adjustTsTimestampAfterPrevious(durationReader.lastScrValue) - minTimestamp;
                    packetBuffer.resetData(0, ByteArrays.EMPTY);
                    durationReader.durationReadFinished = true;
                    ((BufferedExtractorInput) input).resetPeekPosition();
                    return 0;
                }
            }
        }
        // Runs once: on the first call after probing ends, or on the first call of all when the
        // length is unknown. A known duration gets a binary-search seeker covering bytes 0 to
        // length; otherwise an unseekable map carrying the unknown duration is registered.
        if (!this.seekInitialized) {
            this.seekInitialized = true;
            long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
                TimestampAdjuster adjuster = durationReader.timestampAdjuster;
                PsBinarySearchSeeker newSeeker = new PsBinarySearchSeeker(new ActionConsumer(12), new TimestampSeeker(adjuster), durationUs, 1 + durationUs, 0, length, 188, 1000);
                this.seeker = newSeeker;
                this.output.register(newSeeker.seekMap);
            } else {
                this.output.register(new UnseekableSeekMap(durationUs, 0));
            }
        }
        PsBinarySearchSeeker currentSeeker = this.seeker;
        // While a seek is pending, the seeker drives the input and read returns its result
        // unchanged.
        if (currentSeeker != null && currentSeeker.seekOperation != null) {
            return currentSeeker.handlePendingSeek(input, seekPosition);
        }
        BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
        bufferedInput.bufferPosition = 0;
        // With an unknown length this is -1, and reading goes on until a peek reaches the end of
        // the input.
        long bytesLeft = length != -1 ? length - bufferedInput.getPeekPosition() : -1;
        // If the length is known and fewer than four bytes are left, the method falls through to
        // -1.
        if (bytesLeft == -1 || bytesLeft >= 4) {
            ParsableByteArray scratch = this.packetScratch;
            // A false result means the end of the input, which also falls through to -1.
            if (bufferedInput.peekFullyOrEnd(scratch.data, 0, 4, true)) {
                scratch.setPosition(0);
                int startCode = scratch.readInt();
                if (startCode == 441) {
                    return -1;
                }
                // The start code has already been peeked, so the 10 bytes peeked here are bytes 4
                // to 13 of the pack. The low three bits of byte 13 give the stuffing length, and
                // 14 plus that length is skipped from the read position; a value of 2 skips 16
                // bytes.
                if (startCode == 442) {
                    bufferedInput.peekFullyOrEnd(scratch.data, 0, 10, false);
                    scratch.setPosition(9);
                    bufferedInput.skipFully((scratch.readUnsignedByte() & 7) + 14, false);
                    return 0;
                } else if (startCode == 443) {
                    bufferedInput.peekFullyOrEnd(scratch.data, 0, 2, false);
                    scratch.setPosition(0);
                    bufferedInput.skipFully(scratch.readUnsignedShort() + 6, false);
                    return 0;
                } else if (startCode >> 8 != 1) {
                    bufferedInput.skipFully(1, false);
                    return 0;
                } else {
                    // Stream id 189 gets a private-stream reader, ids 192 to 223 an audio reader
                    // and ids 224 to 239 a video reader. Other ids get no reader, and their
                    // packets are skipped.
                    int streamId = startCode & 255;
                    SparseArray<PesReader> sparseArray = this.payloadReaders;
                    PesReader pesReader = sparseArray.get(streamId);
                    if (!this.sniffingDone) {
                        if (pesReader == null) {
                            ElementaryStreamReader streamReader = null;
                            if (streamId == 189) {
                                streamReader = new PrivateStreamReader(null, 0, "video/mp2p", 0);
                                this.hasAudio = true;
                                this.streamStartPosition = bufferedInput.position;
                            } else if ((startCode & 224) == 192) {
                                streamReader = new AudioStreamReader(null, 0, "video/mp2p");
                                this.hasAudio = true;
                                this.streamStartPosition = bufferedInput.position;
                            } else if ((startCode & 240) == 224) {
                                streamReader = new VideoStreamReader(null, "video/mp2p");
                                this.hasVideo = true;
                                this.streamStartPosition = bufferedInput.position;
                            }
                            if (streamReader != null) {
                                TrackIdGenerator trackIdGenerator = new TrackIdGenerator(Integer.MIN_VALUE, streamId, 256);
                                streamReader.createTracks(this.output, trackIdGenerator);
                                pesReader = new PesReader(streamReader, this.timestampAdjuster);
                                sparseArray.put(streamId, pesReader);
                            }
                        }
                        // Sniffing ends 8192 bytes after the latest new reader once both audio and
                        // video exist, or otherwise past position 1048576. For example, with the
                        // last reader created at 1000, it ends past 9192.
                        long maxSearchPosition = (this.hasAudio && this.hasVideo) ? 8192L + this.streamStartPosition : 1048576L;
                        if (bufferedInput.position > maxSearchPosition) {
                            this.sniffingDone = true;
                            this.output.reset();
                        }
                    }
                    bufferedInput.peekFullyOrEnd(scratch.data, 0, 2, false);
                    scratch.setPosition(0);
                    // Adding 6 covers the start code and the length field, so packetLength is the
                    // whole packet.
                    int packetLength = scratch.readUnsignedShort() + 6;
                    if (pesReader == null) {
                        // Packets of streams without a reader are skipped whole.
                        bufferedInput.skipFully(packetLength, false);
                        return 0;
                    }
                    // The whole packet is read into scratch, and header parsing starts at offset
                    // 6, just after the start code and length.
                    scratch.reset(packetLength);
                    bufferedInput.readFullyOrEnd(scratch.data, 0, packetLength, false);
                    scratch.setPosition(6);
                    TimestampAdjuster adjuster = pesReader.timestampAdjuster;
                    BitReader bits = pesReader.bitArray;
                    // Three bytes are copied: the first flag byte is skipped, the PTS and DTS
                    // flags are the top two bits of the second, and the third gives the length of
                    // the header data.
                    scratch.readBytes(0, bits.data, 3);
                    bits.setPosition(0);
                    bits.skipBits(8);
                    pesReader.ptsFlag = bits.readBit();
                    pesReader.dtsFlag = bits.readBit();
                    bits.skipBits(6);
                    int headerDataLength = bits.readBits(8);
                    // A header longer than the bit buffer or than the bytes left drops this
                    // packet, which has already been read, and returns 0.
                    if (headerDataLength > bits.data.length || headerDataLength > scratch.limit - scratch.position) {
                        return 0;
                    }
                    scratch.readBytes(0, bits.data, headerDataLength);
                    bits.setPosition(0);
                    long timeUs;
                    // The PTS is read as 3, 15 and 15 bits with marker bits between them. For
                    // example, high 1, middle 0 and low 5 give (1 << 30) | 5 = 1073741829.
                    if (pesReader.ptsFlag) {
                        bits.skipBits(4);
                        long ptsHigh = bits.readBits(3);
                        bits.skipBits(1);
                        int ptsMiddle = bits.readBits(15) << 15;
                        bits.skipBits(1);
                        long ptsLow = bits.readBits(15);
                        bits.skipBits(1);
                        // The DTS is read only for a stream's first packet after a reset. It goes
                        // through the adjuster before the PTS, and its result is not kept.
                        if (!pesReader.seenFirstDts && pesReader.dtsFlag) {
                            bits.skipBits(4);
                            int dtsHigh = bits.readBits(3);
                            bits.skipBits(1);
                            int dtsMiddle = bits.readBits(15) << 15;
                            bits.skipBits(1);
                            int dtsLow = bits.readBits(15);
                            bits.skipBits(1);
                            adjuster.adjustTsTimestamp(dtsMiddle | (long) dtsHigh << 30 | dtsLow);
                            pesReader.seenFirstDts = true;
                        }
                        timeUs = adjuster.adjustTsTimestamp(ptsHigh << 30 | ptsMiddle | ptsLow);
                    } else {
                        // A packet without a PTS is given time 0.
                        timeUs = 0L;
                    }
                    ElementaryStreamReader streamReader = pesReader.reader;
                    // scratch now sits at the payload after the PES header. setLimit afterwards
                    // restores the full buffer for the next call.
                    streamReader.packetStarted(4, timeUs);
                    streamReader.consume(scratch);
                    streamReader.packetFinished(false);
                    scratch.setLimit(scratch.data.length);
                    return 0;
                }
            }
        }
        return -1;
    }

    @Override
    public final void seek(long position, long timeUs) {
        TimestampAdjuster adjuster = this.timestampAdjuster;
        long timestampOffset;
        synchronized (adjuster) {
            timestampOffset = adjuster.timestampOffset;
        }
        if (timestampOffset != -9223372036854775807L) {
            long firstSampleTimestamp = adjuster.getFirstSampleTimestamp();
            if (firstSampleTimestamp != -9223372036854775807L && firstSampleTimestamp != 0L && firstSampleTimestamp != timeUs) {
                adjuster.reset(timeUs);
            }
        } else {
            adjuster.reset(timeUs);
        }
        PsBinarySearchSeeker currentSeeker = this.seeker;
        if (currentSeeker != null) {
            currentSeeker.setSeekTarget(timeUs);
        }
        int i = 0;
        while (true) {
            SparseArray<PesReader> sparseArray = this.payloadReaders;
            if (i < sparseArray.size()) {
                PesReader pesReader = sparseArray.valueAt(i);
                pesReader.seenFirstDts = false;
                pesReader.reader.seek();
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void release() {
    }
}
