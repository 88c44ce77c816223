package com.cyletec;

import okio.ByteString;
import okio.BufferedSource;
import okio.Buffer;
import okio.Source;

/**
 * Hands on one bracketed or quoted value from source, stepping over strings and comments. It
 * reports the end of the stream once the outermost bracket or top-level string closes.
 */
public final class CommentStrippingSource implements Source {

    /**
     * State is compared by reference, so it must always hold one of these exact constants. Each
     * constant lists the bytes the scan looks for while in that state.
     */
    public static final ByteString structuralChars = AppHelper.encodeUtf8("[]{}\"'/#");

    public static final ByteString singleQuoteEscapes = AppHelper.encodeUtf8("'\\");
    public static final ByteString doubleQuoteEscapes = AppHelper.encodeUtf8("\"\\");
    public static final ByteString lineEndings = AppHelper.encodeUtf8("\r\n");
    public static final ByteString star = AppHelper.encodeUtf8("*");

    /**
     * Once state is this constant, the value has ended and scanUntil scans nothing more.
     */
    public static final ByteString emptyBytes = ByteString.EMPTY;

    public final BufferedSource source;

    public final Buffer buffer;

    public final Buffer input;


    public ByteString state;

    public int depth;

    public boolean closed = false;

    /**
     * Count of scanned bytes at the head of buffer that read may hand on.
     */
    public long position = 0L;

    public CommentStrippingSource(BufferedSource source, Buffer input, ByteString state, int depth) {
        this.source = source;
        this.buffer = source.getBuffer();
        this.input = input;
        this.state = state;
        this.depth = depth;
    }

    /**
     * Moves position toward size. It pulls from source only while nothing is scanned yet, so a
     * read with bytes ready does not wait for more input.
     */
    public final void scanUntil(long size) {
        while (this.position < size) {
            if (state == emptyBytes) {
                return;
            }

            if (position == this.buffer.size) {
                if (this.position > 0L) {
                    return;
                }

                source.require(1L);
            }

            long index = this.buffer.indexOfElement(this.position, this.state);

            if (index == -1L) {
                this.position = this.buffer.size;
                continue;
            }

            byte ch = this.buffer.getByte(index);
            if (this.state == structuralChars) {
                switch (ch) {
                    case '/' -> {
                        // Two bytes must be loaded to look past the slash. A lone '/' is ordinary:
                        // "/x" moves position one byte past the slash.
                        source.require(index + 2L);
                        byte next = this.buffer.getByte(index + 1L);
                        if (next == '/') {
                            this.state = lineEndings;
                            this.position = index + 2L;
                        } else if (next == '*') {
                            this.state = CommentStrippingSource.star;
                            this.position = index + 2L;
                        } else {
                            this.position = index + 1L;
                        }
                    }
                    case '[',
                            '{' -> {
                        depth++;
                        this.position = index + 1L;
                    }
                    case ']',
                            '}' -> {
                        // The bracket that brings depth to 0 is still included, so the stream ends
                        // right after it.
                        depth--;
                        if (depth == 0) {
                            this.state = CommentStrippingSource.emptyBytes;
                        }
                        this.position = index + 1L;
                    }
                    case '#' -> {
                        this.state = lineEndings;
                        this.position = index + 1L;
                    }
                    case '\"' -> {
                        this.state = CommentStrippingSource.doubleQuoteEscapes;
                        this.position = index + 1L;
                    }
                    case '\'' -> {
                        this.state = CommentStrippingSource.singleQuoteEscapes;
                        this.position = index + 1L;
                    }
                }
            } else if (this.state == singleQuoteEscapes || this.state == doubleQuoteEscapes) {
                // A backslash also skips the byte after it, so an escaped quote does not end the
                // string.
                if (ch == '\\') {
                    source.require(index + 2L);
                    this.position = index + 2L;
                } else {
                    if (depth > 0) {
                        this.state = structuralChars;
                    } else {
                        // With no open bracket, the string itself is the whole value.
                        this.state = CommentStrippingSource.emptyBytes;
                    }
                    this.position = index + 1L;
                }
            } else if (this.state == star) {
                // Only '*' followed by '/' ends a block comment. A lone '*' advances by one byte.
                source.require(index + 2L);
                if (this.buffer.getByte(index + 1L) == '/') {
                    this.position = index + 2L;
                    this.state = structuralChars;
                } else {
                    this.position = index + 1L;
                }
            } else if (this.state == lineEndings) {
                this.position = index + 1L;
                this.state = structuralChars;
            } else {
                Logger2.reportUnexpectedState();
                return;
            }
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (this.closed) {
            Logger2.reportIllegalState("closed");
            return 0L;
        }

        if (byteCount == 0L) {
            return 0L;
        }

        // Bytes already held in input go out before anything is scanned from buffer.
        if (!input.exhausted()) {
            long inRead = input.read(sink, byteCount);
            long remain = byteCount - inRead;

            if (!buffer.exhausted()) {
                long buffered = read(sink, remain);
                if (buffered != -1L) {
                    return inRead + buffered;
                }
            }
            return inRead;
        }

        scanUntil(byteCount);

        // If nothing was scanned, -1 marks the end of the value. Any state other than the ended
        // one is unexpected here.
        if (position == 0L) {
            if (this.state == emptyBytes) {
                return -1L;
            }
            Logger2.reportUnexpectedState();
            return 0L;
        }

        long read = Math.min(byteCount, position);

        sink.write(this.buffer, read);
        // Keeps position relative to the head of buffer after read bytes are handed on.
        position -= read;
        return read;
    }

    @Override
    public final IoTimeout timeout() {
        return source.timeout();
    }

    @Override
    public final void close() {
        this.closed = true;
    }
}
