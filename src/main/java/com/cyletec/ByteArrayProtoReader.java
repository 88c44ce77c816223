/*
 * Decodes protocol buffer wire-format values straight from a byte array. It keeps a read position
 * that each read method advances, and a limit past which nothing may be read. Varints go through a
 * fast in-place decoder when at least ten bytes remain, and otherwise through a byte-by-byte slow
 * path. Fixed-width values are read little-endian. pushLimit and popLimit narrow and restore the
 * readable range for nested data, and recomputeBufferSizeAfterLimit hides or reveals the bytes
 * beyond it. Decoding errors surface as InvalidProtocolException, rethrown unchecked by the read
 * methods.
 */
package com.cyletec;

import java.util.Arrays;

public final class ByteArrayProtoReader extends InsetsAnimationCallbackHolder {

    /**
     * Number of bytes between the current limit and the end of the original range that a pushed
     * limit has hidden; zero when no limit cuts the range short.
     */
    public int bufferSizeAfterLimit;
    public final byte[] buffer;
    /**
     * Array offset the reader started at; getTotalBytesRead and pushed limits are counted from
     * here, not from index zero.
     */
    public final int initialPosition;
    /**
     * Tag from the latest readTag, or 0 after reading at the end; checkLastTagWas compares against
     * it.
     */
    public int lastTag;

    /**
     * Exclusive end index into buffer for every read; starts at offset + length and moves when
     * limits are pushed or popped.
     */
    public int limit;
    public int position;
    /**
     * Current pushed limit, measured in bytes from initialPosition; Integer.MAX_VALUE means
     * nothing narrower than the buffer end.
     */
    public int sizeLimit = Integer.MAX_VALUE;

    /**
     * The flag argument is not stored. Example: offset 4 and length 10 give position 4, limit 14
     * and zero bytes read.
     */
    public ByteArrayProtoReader(byte[] buffer, int offset, int length, boolean flag) {
        this.buffer = buffer;
        this.limit = length + offset;
        this.position = offset;
        this.initialPosition = offset;
    }

    /**
     * sint64 values arrive zigzag-encoded in a 64-bit varint, and decodeZigZag64 turns them back
     * into signed values.
     */
    @Override
    public final long readSInt64() {
        return InsetsAnimationCallbackHolder.decodeZigZag64(readRawVarint64());
    }

    @Override
    public final String readString() {
        try {
            // A length of zero returns the empty string without touching the buffer. A negative
            // length raises negativeSize, and a length running past limit raises truncatedMessage;
            // either way position stays just after the length prefix.
            int rawVarint32 = readRawVarint32();
            if (rawVarint32 <= 0 || rawVarint32 > this.limit - this.position) {
                if (rawVarint32 == 0) {
                    return "";
                }
                if (rawVarint32 < 0) {
                    throw InvalidProtocolException.negativeSize();
                }
                throw InvalidProtocolException.truncatedMessage();
            }
            // Unlike readStringRequireUtf8, this decodes through the String constructor with
            // ProtoConstants.UTF_8 rather than through Utf8Support.
            String str = new String(this.buffer, this.position, rawVarint32, ProtoConstants.UTF_8);
            this.position += rawVarint32;
            return str;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final String readStringRequireUtf8() {
        try {
            int rawVarint32 = readRawVarint32();
            if (rawVarint32 <= 0 || rawVarint32 > this.limit - this.position) {
                if (rawVarint32 == 0) {
                    return "";
                }
                if (rawVarint32 > 0) {
                    throw InvalidProtocolException.truncatedMessage();
                }
                throw InvalidProtocolException.negativeSize();
            }
            // Same length checks as readString, but the bytes are handed to Utf8Support.decodeUtf8
            // instead of the String constructor.
            final String decodeUtf8 = Utf8Support.INSTANCE.decodeUtf8(this.position, this.buffer, rawVarint32);
            this.position += rawVarint32;
            return decodeUtf8;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final int readTag() {
        try {
            // At the end of the range, 0 is returned as an end-of-input marker and stored in
            // lastTag, so a following checkLastTagWas(0) succeeds.
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            int rawVarint32 = readRawVarint32();
            // Stored before validation, so lastTag holds even a rejected tag. The field number is
            // the tag shifted right by three: tag 8 is field 1, while tags 0 to 7 all give field 0
            // and fail.
            this.lastTag = rawVarint32;
            // A field number of zero is never valid.
            if (rawVarint32 >>> 3 == 0) {
                throw InvalidProtocolException.invalidTag();
            }
            return this.lastTag;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final int readInt32() {
        // A varint too wide for int keeps only its low 32 bits.
        return readRawVarint32();
    }

    @Override
    public final long readInt64() {
        return readRawVarint64();
    }

    public final int readRawLittleEndian32() {
        try {
            int pos = this.position;
            // Needs four bytes before limit; position moves only after this check, so a short
            // range leaves it unchanged.
            if (this.limit - pos < 4) {
                throw InvalidProtocolException.truncatedMessage();
            }
            this.position = pos + 4;
            byte[] buf = this.buffer;
            // Example: bytes 01 02 00 00 give 1 | 2 << 8 = 513. Masking with 255 stops bytes above
            // 127 from sign-extending into the higher bits.
            return (buf[pos] & 255) | ((buf[pos + 1] & 255) << 8) | ((buf[pos + 2] & 255) << 16) | ((buf[pos + 3] & 255) << 24);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            int pos = this.position;
            if (this.limit - pos < 8) {
                throw InvalidProtocolException.truncatedMessage();
            }
            this.position = pos + 8;
            byte[] buf = this.buffer;
            // Same little-endian assembly widened to long; the 255L masks keep each byte unsigned
            // before shifts of up to 56 bits.
            return (buf[pos] & 255L) | ((buf[pos + 1] & 255L) << 8) | ((buf[pos + 2] & 255L) << 16) | ((buf[pos + 3] & 255L) << 24) | ((buf[pos + 4] & 255L) << 32) | ((buf[pos + 5] & 255L) << 40) | ((buf[pos + 6] & 255L) << 48) | ((buf[pos + 7] & 255L) << 56);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decodes a varint of up to ten bytes and returns its low 32 bits. A single byte with its top
     * bit clear is returned at once. The fast path runs only when ten bytes remain, so it can read
     * ahead without bounds checks. Anything else, including an empty range, goes to
     * readRawVarint64SlowPath, which throws on truncation.
     */
    public final int readRawVarint32() {
        int pos = this.position;
        int lim = this.limit;
        if (lim != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            byte first = buf[pos];
            if (first >= 0) {
                this.position = next;
                return first;
            }
            // Fast path: decode in place when at least ten bytes remain.
            if (lim - next >= 9) {
                int newPos = pos + 2;
                // Each step shifts the next sign-extended byte into place and XORs it in. The sign
                // of the running value therefore flips with every continuation byte, so the end
                // test alternates between < 0 and >= 0 from one byte to the next.
                int x = (buf[next] << 7) ^ first;
                int result;
                if (x < 0) {
                    // Example: bytes 96 01 (hex) give first = -106 and x = 128 ^ -106 = -234,
                    // which is negative, so the result is -234 ^ -128 = 150 and position advances
                    // by two.
                    result = x ^ -128;
                } else {
                    int cursor = pos + 3;
                    int y = (buf[newPos] << 14) ^ x;
                    if (y < 0) {
                        newPos = pos + 4;
                        int z = y ^ (buf[cursor] << 21);
                        if (z >= 0) {
                            cursor = pos + 5;
                            byte high = buf[newPos];
                            result = z ^ (high << 28) ^ 266354560;
                            // The fifth byte completes the 32 bits. If it still has a continuation
                            // bit, up to five more bytes are checked only for that bit and
                            // skipped, since they cannot change the low 32 bits.
                            if (high < 0) {
                                newPos = pos + 6;
                                if (buf[cursor] < 0) {
                                    cursor = pos + 7;
                                    if (buf[newPos] >= 0) {
                                        newPos = cursor;
                                    } else {
                                        newPos = pos + 8;
                                        if (buf[cursor] < 0) {
                                            cursor = pos + 9;
                                            if (buf[newPos] >= 0) {
                                                newPos = cursor;
                                            } else {
                                                pos += 10;
                                                if (buf[cursor] < 0) {
                                                    // A tenth byte that still has its continuation bit
                                                    // set goes to the slow path, which starts again from
                                                    // position (not yet moved) and reports
                                                    // malformedVarint.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                                newPos = pos;
                                            }
                                        }
                                    }
                                }
                            } else {
                                newPos = cursor;
                            }
                        } else {
                            result = -2080896 ^ z;
                        }
                    } else {
                        result = y ^ 16256;
                        newPos = cursor;
                    }
                }
                this.position = newPos;
                return result;
            }
        }
        return (int) readRawVarint64SlowPath();
    }

    /**
     * Same scheme as readRawVarint32 carried to 64 bits. Accumulation switches to long at the
     * fifth byte, and a tenth byte still flagged for continuation is left to the slow path.
     */
    public final long readRawVarint64() {
        int pos = this.position;
        int lim = this.limit;
        if (lim != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            byte first = buf[pos];
            if (first >= 0) {
                this.position = next;
                return first;
            }
            // Fast path: decode in place when at least ten bytes remain.
            if (lim - next >= 9) {
                int newPos = pos + 2;
                int x = (buf[next] << 7) ^ first;
                long value;
                if (x < 0) {
                    value = x ^ -128;
                } else {
                    int cursor = pos + 3;
                    int y = (buf[newPos] << 14) ^ x;
                    if (y >= 0) {
                        value = y ^ 16256;
                        newPos = cursor;
                    } else {
                        int cursor2 = pos + 4;
                        int z = y ^ (buf[cursor] << 21);
                        if (z >= 0) {
                            newPos = pos + 5;
                            long acc = z ^ (((long) buf[cursor2]) << 28);
                            if (acc < 0L) {
                                cursor2 = pos + 6;
                                long acc2 = acc ^ (((long) buf[newPos]) << 35);
                                if (acc2 < 0L) {
                                    value = -34093383808L ^ acc2;
                                    newPos = cursor2;
                                } else {
                                    newPos = pos + 7;
                                    acc = acc2 ^ (((long) buf[cursor2]) << 42);
                                    if (acc >= 0L) {
                                        value = 4363953127296L ^ acc;
                                    } else {
                                        cursor2 = pos + 8;
                                        acc2 = acc ^ (((long) buf[newPos]) << 49);
                                        if (acc2 >= 0L) {
                                            newPos = pos + 9;
                                            value = acc2 ^ (((long) buf[cursor2]) << 56) ^ 71499008037633920L;
                                            if (value < 0L) {
                                                pos += 10;
                                                if (buf[newPos] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                newPos = pos;
                                            }
                                        } else {
                                            value = -558586000294016L ^ acc2;
                                            newPos = cursor2;
                                        }
                                    }
                                }
                            } else {
                                value = 266354560L ^ acc;
                            }
                        } else {
                            value = -2080896 ^ z;
                            newPos = cursor2;
                        }
                    }
                }
                this.position = newPos;
                return value;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Reads one byte at a time, placing its low seven bits at shifts 0, 7, ..., 63 until a byte
     * with the top bit clear; after ten bytes it throws malformedVarint. Example: 96 01 gives 22
     * from the first byte plus 1 << 7, so 150. Reaching limit first throws truncatedMessage with
     * position left at limit.
     */
    public final long readRawVarint64SlowPath() {
        try {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int pos = this.position;
                if (pos == this.limit) {
                    throw InvalidProtocolException.truncatedMessage();
                }
                this.position = pos + 1;
                byte b = this.buffer[pos];
                result |= ((long) (b & 127)) << shift;
                if ((b & 128) == 0) {
                    return result;
                }
            }
            throw InvalidProtocolException.malformedVarint();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Adds any hidden bytes back to limit, then hides again whatever lies beyond sizeLimit counted
     * from initialPosition. Example: initialPosition 0, limit 100 and sizeLimit 30 give
     * bufferSizeAfterLimit 70 and limit 30; restoring sizeLimit to Integer.MAX_VALUE gives limit
     * 100 and bufferSizeAfterLimit 0.
     */
    public final void recomputeBufferSizeAfterLimit() {
        int newLimit = this.limit + this.bufferSizeAfterLimit;
        this.limit = newLimit;
        int bufferEnd = newLimit - this.initialPosition;
        int currentLimit = this.sizeLimit;
        if (bufferEnd > currentLimit) {
            this.bufferSizeAfterLimit = bufferEnd - currentLimit;
            this.limit = newLimit - this.bufferSizeAfterLimit;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }

    @Override
    public final void checkLastTagWas(int i) throws InvalidProtocolException {
        if (this.lastTag != i) {
            throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public final int getTotalBytesRead() {
        return this.position - this.initialPosition;
    }

    @Override
    public final boolean isAtEnd() {
        return this.position == this.limit;
    }

    /**
     * Takes the value pushLimit returned and stores it without checks, so pops must mirror pushes
     * in reverse order.
     */
    @Override
    public final void popLimit(int i) {
        this.sizeLimit = i;
        recomputeBufferSizeAfterLimit();
    }

    /**
     * Turns a byte count relative to position into a limit counted from initialPosition. It
     * returns the previous sizeLimit, which must be passed to popLimit once the nested data is
     * read. A negative count raises negativeSize. An int overflow of the sum shows up as a
     * negative value and gets the too-large error. A limit past the current one raises
     * truncatedMessage. Example: with 10 bytes read, pushLimit(20) sets sizeLimit to 30.
     */
    @Override
    public final int pushLimit(int i) throws InvalidProtocolException {
        if (i >= 0) {
            i += getTotalBytesRead();
            if (i >= 0) {
                int oldLimit = this.sizeLimit;
                if (i <= oldLimit) {
                    this.sizeLimit = i;
                    recomputeBufferSizeAfterLimit();
                    return oldLimit;
                }
                throw InvalidProtocolException.truncatedMessage();
            }
            throw new InvalidProtocolException("Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit. If reading multiple messages, consider resetting the counter between each message using CodedInputStream.resetSizeCounter().");
        }
        throw InvalidProtocolException.negativeSize();
    }

    /**
     * Reads a full 64-bit varint, so any nonzero value, even one wider than 32 bits, counts as
     * true.
     */
    @Override
    public final boolean readBool() {
        return readRawVarint64() != 0;
    }

    /**
     * A zero length returns ByteString.EMPTY. A length that fits before limit is copied through
     * ByteString.copyFrom, and position moves past it.
     */
    @Override
    public final ByteStringValue readBytes() {
        byte[] bytes;
        try {
            int rawVarint32 = readRawVarint32();
            if (rawVarint32 > 0) {
                byte[] buf = this.buffer;
                int lim = this.limit;
                int pos = this.position;
                int available = lim - pos;
                if (rawVarint32 <= available) {
                    ByteStringValue copyFrom = ByteString.copyFrom(pos, buf, rawVarint32);
                    this.position += rawVarint32;
                    return copyFrom;
                }
            }
            if (rawVarint32 == 0) {
                return ByteString.EMPTY;
            }
            if (rawVarint32 > 0 && rawVarint32 <= this.limit - this.position) {
                int pos = this.position;
                bytes = Arrays.copyOfRange(this.buffer, pos, rawVarint32 + pos);
                this.position += rawVarint32;
            } else if (rawVarint32 <= 0) {
                // A negative length raises negativeSize; otherwise the length ran past limit and
                // truncatedMessage is thrown.
                if (rawVarint32 != 0) {
                    throw InvalidProtocolException.negativeSize();
                }
                bytes = ProtoConstants.EMPTY_BYTE_ARRAY;
            } else {
                throw InvalidProtocolException.truncatedMessage();
            }
            ByteStringValue byteString = ByteString.EMPTY;
            return new ByteStringValue(bytes);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The eight bytes are read little-endian and reinterpreted as IEEE 754 double bits.
     */
    @Override
    public final double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    /**
     * Enum numbers are plain varints and are returned as read, with no check against known values.
     */
    @Override
    public final int readEnum() {
        return readRawVarint32();
    }

    @Override
    public final int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public final long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public final int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() {
        return readRawLittleEndian64();
    }

    /**
     * sint32 values arrive zigzag-encoded in a varint; decodeZigZag32 maps them back to signed
     * ints.
     */
    @Override
    public final int readSInt32() {
        return InsetsAnimationCallbackHolder.decodeZigZag32(readRawVarint32());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The RuntimeException return type exists only so callers can write throw
        // rethrowUnchecked(thrown). The cast to T is unchecked and erased, so this never returns,
        // and the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
