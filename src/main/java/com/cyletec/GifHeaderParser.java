/*
 * Parses the block structure of a GIF held in a ByteBuffer into a GifHeader: screen size, global
 * color table, background color and a list of frames, without decoding any pixel data.
 * parseHeader2 reads the signature and screen descriptor, then walks the stream block by block,
 * using readByte, readBlock, readColorTable and skipBlocks as cursor helpers on the shared buffer.
 * The helpers report failure by setting header.status to 1 instead of throwing, and the loops
 * check isError to stop early. Both buffer and header must be set before parsing, and each frame
 * keeps its start offset so its image data can be found again later.
 */
package com.cyletec;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    /**
     * Read cursor shared by all methods; every read advances its position, so the order of calls
     * matters.
     */
    public ByteBuffer buffer;
    public GifHeader header;
    /**
     * Payload of the last sub-block read by readBlock; 256 bytes covers the largest length a
     * one-byte prefix allows, 255.
     */
    public final byte[] block = new byte[256];
    /**
     * Length of the sub-block now in block; 0 means the terminator was read.
     */
    public int blockSize = 0;

    public final boolean isError() {
        return this.header.status != 0;
    }

    /**
     * Returns the same header object it fills; a header that already carries an error is returned
     * untouched.
     */
    public final GifHeader parseHeader2() {
        if (this.buffer != null) {
            if (this.isError()) {
                return this.header;
            }
            // Six bytes hold the signature and version; only the three-letter prefix is checked,
            // so any version text passes.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(((char)this.readByte()));
            }
            if (!sb.toString().startsWith("GIF")) {
                this.header.status = 1;
            } else {
                this.header.width = ((int)this.buffer.getShort());
                this.header.height = ((int)this.buffer.getShort());
                // Bit 7 (mask 128) flags a global table, and the low three bits n give 2^(n+1)
                // entries, so n = 0 gives 2 colors and n = 7 gives 256.
                int packed = this.readByte();
                this.header.gctFlag = (packed & 128) != 0;
                this.header.gctSize = ((int)Math.pow(2.0, (double)((packed & 7) + 1)));
                this.header.bgIndex = this.readByte();
                // pixel aspect ratio, not used
                this.readByte();
                this.header.getClass();
                if (this.header.gctFlag && !this.isError()) {
                    this.header.gct = this.readColorTable(this.header.gctSize);
                    if (!this.isError()) {
                        // bgIndex is at most 255 and readColorTable returns 256 slots, so this
                        // index stays in range; slots past gctSize read as 0.
                        this.header.bgColor = this.header.gct[this.header.bgIndex];
                    }
                }
            }
            if (!this.isError()) {
                boolean done = false;
                while (!done && !this.isError() && this.header.frameCount <= Integer.MAX_VALUE) {
                    // Introducers: 33 starts an extension, 44 an image descriptor, 59 the trailer;
                    // any other byte, including the 0 a failed read returns, sets the error that
                    // ends the loop.
                    int code = this.readByte();
                    if (code != 33) {
                        if (code != 44) {
                            if (code != 59) {
                                this.header.status = 1;
                            } else {
                                // trailer
                                done = true;
                            }
                        } else {
                            // image descriptor
                            if (this.header.currentFrame == null) {
                                // Set already only if a graphic control extension came first;
                                // otherwise a frame with default fields is made here.
                                this.header.currentFrame = new GifFrame();
                            }
                            this.header.currentFrame.ix = (this.buffer.getShort());
                            this.header.currentFrame.iy = (this.buffer.getShort());
                            this.header.currentFrame.iw = (this.buffer.getShort());
                            this.header.currentFrame.ih = (this.buffer.getShort());
                            // Same layout as the screen packed field, plus bit 6 (mask 64) for
                            // interlaced rows.
                            int packed = this.readByte();
                            boolean localColorTableFlag = (packed & 128) != 0;
                            int localColorTableSize = (int)Math.pow(2.0, (double)((packed & 7) + 1));
                            GifFrame frame = this.header.currentFrame;
                            frame.interlace = (packed & 64) != 0;
                            if (localColorTableFlag) {
                                frame.lct = this.readColorTable(localColorTableSize);
                            } else {
                                frame.lct = null;
                            }
                            // The saved offset points at the LZW minimum code size byte, which
                            // readByte passes over before skipBlocks jumps past the compressed
                            // sub-blocks.
                            this.header.currentFrame.bufferFrameStart = this.buffer.position();
                            this.readByte();
                            this.skipBlocks();
                            if (this.isError()) {
                                continue;
                            }
                            // Reached only when the image data was skipped without error, so a
                            // truncated frame is never counted or added.
                            this.header.frameCount++;
                            this.header.frames.add(this.header.currentFrame);
                        }
                    } else {
                        // extension block
                        int label = this.readByte();
                        // Labels: 1 plain text, 249 graphic control, 254 comment, 255 application;
                        // all but graphic control and the looping application block are skipped
                        // whole.
                        if (label != 1) {
                            if (label != 249) {
                                if (label != 254) {
                                    if (label != 255) {
                                        this.skipBlocks();
                                    } else {
                                        // application extension
                                        this.readBlock();
                                        // readBlock left the 11-byte application identifier in
                                        // block.
                                        StringBuilder app = new StringBuilder();
                                        for (int i = 0; i < 11; ++i) {
                                            app.append(((char)this.block[i]));
                                        }
                                        if (app.toString().equals("NETSCAPE2.0")) {
                                            // Reads each remaining sub-block up to the zero
                                            // terminator; one whose first byte is 1 carries the
                                            // loop count in the next two bytes.
                                            do {
                                                this.readBlock();
                                                if (this.block[0] == 1) {
                                                    // loop count bytes are read but not stored
                                                    byte loopLow = this.block[1];
                                                    byte loopHigh = this.block[2];
                                                    this.header.getClass();
                                                }
                                            } while (this.blockSize > 0 && !this.isError());
                                        } else {
                                            this.skipBlocks();
                                        }
                                    }
                                } else {
                                    this.skipBlocks();
                                }
                            } else {
                                // graphic control extension
                                this.header.currentFrame = new GifFrame();
                                // Skips the fixed block size byte.
                                this.readByte();
                                int packed = this.readByte();
                                GifFrame frame = this.header.currentFrame;
                                // Disposal method sits in bits 2 to 4 (mask 28); 0, meaning
                                // unspecified, is treated as 1.
                                frame.dispose = ((packed & 28) >> 2);
                                if (frame.dispose == 0) {
                                    frame.dispose = 1;
                                }
                                frame.transparency = ((packed & 1) != 0);
                                // Delay is in hundredths of a second and times 10 gives
                                // milliseconds: raw 5 yields 50, while raw 0 or 1 becomes 10 and
                                // yields 100.
                                short delayRaw = this.buffer.getShort();
                                if (delayRaw < 2) {
                                    delayRaw = 10;
                                }
                                this.header.currentFrame.delay = (delayRaw * 10);
                                this.header.currentFrame.transIndex = (this.readByte());
                                // Consumes the block terminator.
                                this.readByte();
                            }
                        } else {
                            this.skipBlocks();
                        }
                    }
                }
                if (this.header.frameCount < 0) {
                    this.header.status = 1;
                }
            }
            return this.header;
        } else {
            ErrorUtils.illegalState("You must call setData() before parseHeader()");
            return null;
        }
    }

    /**
     * Returns the next byte as 0 to 255; on any read failure it sets the error status and returns
     * 0, which skipBlocks and readBlock then treat as an end marker.
     */
    public final int readByte() {
        int ret;
        try {
            ret = this.buffer.get();
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
        return ret & 255;
    }

    /**
     * ByteBuffer.get with offset and length copies all requested bytes or throws, so the loop body
     * runs once or flags an error; a zero length leaves block holding older bytes.
     */
    public final void readBlock() {
        this.blockSize = this.readByte();
        if (this.blockSize > 0) {
            int n = 0;
            while (n < blockSize) {
                try {
                    int count = this.blockSize - n;
                    this.buffer.get(this.block, n, count);
                    n += count;
                } catch (Exception e) {
                    this.header.status = 1;
                    return;
                }
            }
        }
    }

    /**
     * Packs each RGB triple into an opaque ARGB int, e.g. r=255, g=0, b=0 gives 0xFFFF0000; the
     * result always has 256 slots, and a short buffer yields null with the error set.
     */
    public final int[] readColorTable(int ncolors) {
        byte[] tab = new byte[ncolors * 3];
        int[] dct = null;
        try {
            this.buffer.get(tab);
            dct = new int[256];
            int j = 0;
            for(int i = 0; i < ncolors; ++i) {
                int r = tab[j++] & 255;
                int g = tab[j++] & 255;
                int b = tab[j++] & 255;
                dct[i] = (-16777216 | (r << 16) | (g << 8) | b);
            }
        } catch (BufferUnderflowException e) {
            this.header.status = 1;
        }
        return dct;
    }

    /**
     * Clamping the target to the limit keeps an oversized length from throwing; the next readByte
     * then fails and returns 0, ending the loop.
     */
    public final void skipBlocks() {
        int blockSize;
        do {
            blockSize = this.readByte();
            int position = Math.min(blockSize + this.buffer.position(), this.buffer.limit());
            Buffer byteBuffer = this.buffer;
            byteBuffer.position(position);
        } while(blockSize > 0);
    }
}
