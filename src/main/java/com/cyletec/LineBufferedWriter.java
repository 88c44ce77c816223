package com.cyletec;

import java.io.Writer;

/**
 * Collects the characters of one line; a newline, flush or close empties the buffer.
 */
public final class LineBufferedWriter extends Writer {
        public final StringBuilder buffer = new StringBuilder(128);

        public LineBufferedWriter() {
        }

        public final void clearBuffer() {
            if (this.buffer.length() > 0) {
                this.buffer.toString();
                StringBuilder sb = this.buffer;
                sb.delete(0, sb.length());
            }
        }

        @Override // java.io.Writer, java.io.Flushable
        public final void flush() {
            clearBuffer();
        }

        @Override // java.io.Writer
        public final void write(char[] cArr, int i, int i2) {
            // Takes i2 characters starting at cArr[i]. Only '\n' ends a line and is never stored,
            // so "ab\r\n" leaves "ab\r" in the buffer before it is cleared.
            for (int i3 = 0; i3 < i2; i3++) {
                char c = cArr[i + i3];
                if (c == '\n') {
                    clearBuffer();
                } else {
                    this.buffer.append(c);
                }
            }
        }

        @Override // java.io.Closeable, java.lang.AutoCloseable
        public final void close() {
            clearBuffer();
        }
    }
