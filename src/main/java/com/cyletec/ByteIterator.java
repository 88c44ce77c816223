/*
 * Walks the bytes of one of three sources, chosen by the constructor that ran and remembered in
 * kind, from index 0 up to a limit captured at construction. Each next call returns the byte at
 * the current position, boxed as a Byte, and advances the position. Past the end, kinds 0 and 1
 * call throwNoSuchElement. Kind 2 reads the array directly and routes an out-of-range index to
 * Assertions.fail. remove is not supported.
 */
package com.cyletec;

import java.util.Iterator;

public final class ByteIterator implements Iterator {
    public final Iterable source;
    public int position;
    /**
     * Captured once, so a source whose size changes later is still read only up to the old size.
     */
    public final int limit;
    // 0: ByteStringValue, 1: LiteralByteSequence, 2: ByteArrayHolder
    public final int kind;

    public ByteIterator(ByteStringValue byteString) {
        this.kind = 0;
        this.source = byteString;
        this.position = 0;
        this.limit = byteString.size();
    }

    public ByteIterator(LiteralByteSequence sequence) {
        this.kind = 1;
        this.source = sequence;
        this.position = 0;
        this.limit = sequence.size();
    }

    public ByteIterator(ByteArrayHolder holder) {
        this.kind = 2;
        this.source = holder;
        this.position = 0;
        this.limit = holder.bytes.length;
    }

    /**
     * Works only for kind 2, because it casts source to ByteArrayHolder. The position is advanced
     * before the array read, so an overrun still moves it past the end. If Assertions.fail
     * returns, 0 is returned.
     */
    public byte nextByte() {
        try {
            ByteArrayHolder holder = (ByteArrayHolder) this.source;
            byte[] bytes = holder.bytes;
            int i = this.position;
            this.position = i + 1;
            return bytes[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            Assertions.fail(e.getMessage());
            return 0;
        }
    }

    @Override
    public final boolean hasNext() {
        // Every kind uses the same bound test; for a limit of 3, it returns true at positions 0, 1
        // and 2.
        switch (this.kind) {
            case 0:
                return this.position < this.limit;
            case 1:
                return this.position < this.limit;
            default:
                return this.position < this.limit;
        }
    }

    @Override
    public final Object next() {
        int i = this.kind;
        Iterable iterable = this.source;
        int i2 = this.limit;
        switch (i) {
            case 0:
                int i3 = this.position;
                if (i3 < i2) {
                    this.position = i3 + 1;
                    return Byte.valueOf(((ByteStringValue) iterable).byteAt(i3));
                }
                // Reached when next is called after hasNext has turned false; null is returned
                // only if throwNoSuchElement returns.
                ServiceCallDispatcher.throwNoSuchElement();
                return null;
            case 1:
                int i4 = this.position;
                if (i4 < i2) {
                    this.position = i4 + 1;
                    return Byte.valueOf(((LiteralByteSequence) iterable).byteAt(i4));
                }
                ServiceCallDispatcher.throwNoSuchElement();
                return null;
            default:
                return nextByte();
        }
    }

    @Override
    public final void remove() {
        // Every kind rejects removal.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
